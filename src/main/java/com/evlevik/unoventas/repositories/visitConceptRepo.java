/*
 * Exposes visitConcept rows through the visitConcept DAO, running every query in an AsyncTask so
 * the work happens on a background thread. Insert and update are queued without waiting. The
 * lookup methods block on get() and return the task's result, or a default when an exception is
 * thrown: null for lists, 0 for ids and counts, and an empty string for names. The DAO is held in
 * a static field set by each constructor call. The static name and id lookups therefore require a
 * repo to have been created beforehand.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.bd.visitConcept;
import com.evlevik.unoventas.interfaces.visitConceptInterface;

import java.util.List;

public class visitConceptRepo {
    /**
     * Static, so every visitConceptRepo instance and both static lookups share whichever DAO the
     * most recent constructor stored.
     */
    private static visitConceptInterface visitConceptInterface;
    private LiveData<List<visitConcept>> mVisitConcept;

    public visitConceptRepo(Application application) {
        unoventasDB db = unoventasDB.getAppDatabase(application);
        visitConceptInterface = db.visitConceptInterface();
        // The LiveData is requested once here; later getallParams calls return this same object.
        mVisitConcept = visitConceptInterface.getAll();
    }
    public void insert(visitConcept _visitConcept) {
        new InsertVisitConceptAsyncTask(visitConceptInterface ).execute(_visitConcept);
    }

    public void update(visitConcept _visitConcept) {
        new UpdateVisitConceptAsyncTask(visitConceptInterface ).execute(_visitConcept);
    }

    public void delete(visitConcept _visitConcept) {

    }

    /**
     * Runs directly on the caller's thread, so it is not ordered after inserts or updates still
     * waiting in the AsyncTask queue.
     */
    public void deleteAllVisitConceptInterface() {
        visitConceptInterface.nukeTable();
    }

    public LiveData<List<visitConcept>> getallParams() {
        return mVisitConcept;
    }

    /**
     * Blocks until the query finishes; any exception leaves the result null rather than an empty
     * list.
     */
    public List<visitConcept> GetAllVisitConceptInterfaceList() {
        List<visitConcept> parList = null;
        try {
            parList = new GetAllVisitConceptInterfaceAsyncTask(visitConceptInterface).execute().get();
        } catch (Exception e) {
        }
        return parList;
    }
    public List<visitConcept> GetVisitConceptByIdInterfaceList(int Id) {
        List<visitConcept> parList = null;
        try {
            parList = new GetVisitConceptByIdAsyncTask(visitConceptInterface).execute(Id).get();
        } catch (Exception e) {
        }
        return parList;
    }
    /**
     * Returns 0 both for an empty table and when the task throws, since parCount starts at 0 and
     * is only replaced on success.
     */
    public int GetVisitConceptInterfaceCount() {
        int parCount = 0;
        try {
            parCount = new GetCountAsyncTask(visitConceptInterface).execute().get();
        } catch (Exception e) {
        }
        return parCount;
    }

    /**
     * The empty string is kept only if an exception occurs. If the DAO itself returns null, that
     * null is assigned and returned to the caller as is.
     */
    public static String GetVisitConceptNameByIdInterface(int Id) {
        String concept ="";
        try {
            concept = new GetVisitConceptNameByIdAsyncTask(visitConceptInterface).execute(Id).get();
        } catch (Exception e) {
        }
        return concept;
    }

    /**
     * Static lookup using the shared DAO field. A null Integer from the task throws while unboxing
     * inside the try, so id stays 0, the same value returned when the task fails.
     */
    public static int GetVisitConceptIdByNameInterface(String name) {
        int id = 0;
        try {
            id = new GetIdByNameAsyncTask(visitConceptInterface).execute(name).get();
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Same blocking pattern as the other list lookups: the status is passed to the task, and null
     * comes back if anything throws.
     */
    public List<visitConcept> GetVisitConceptByStatusInterfaceList(int status) {
        List<visitConcept> parList = null;
        try {
            parList = new GetVisitConceptByStatusAsyncTask(visitConceptInterface).execute(status).get();
        } catch (Exception e) {
        }
        return parList;
    }
     /**
      * Like the other nested tasks here, it is static and keeps only the DAO it is given.
      */
     private static class GetVisitConceptByStatusAsyncTask extends AsyncTask<Integer, Integer, List<visitConcept>> {
        private visitConceptInterface visitConceptInterface;
        private GetVisitConceptByStatusAsyncTask(visitConceptInterface _visitConceptInterface) {
            visitConceptInterface = _visitConceptInterface;
        }
        @Override
        protected List<visitConcept> doInBackground(Integer... status) {
            return visitConceptInterface.getVisitConceptByStatus(status[0]);
        }
    }
    private static class GetIdByNameAsyncTask extends AsyncTask<String, Integer, Integer> {
        private visitConceptInterface visitConceptInterface;
        private GetIdByNameAsyncTask(visitConceptInterface _visitConceptInterface) {
            visitConceptInterface = _visitConceptInterface;
        }
        @Override
        protected Integer doInBackground(String... name) {
            // Only name[0] is used; the Integer result is unboxed later by the caller.
            return visitConceptInterface.getIdByName(name[0]);
        }
    }
    private static class GetVisitConceptNameByIdAsyncTask extends AsyncTask<Integer, Integer, String> {
        private visitConceptInterface visitConceptInterface;
        private GetVisitConceptNameByIdAsyncTask(visitConceptInterface _visitConceptInterface) {
            visitConceptInterface = _visitConceptInterface;
        }
        @Override
        protected String doInBackground(Integer... Id) {
            return visitConceptInterface.getVisitConceptNameById(Id[0]);
        }
    }
    private static class InsertVisitConceptAsyncTask extends AsyncTask<visitConcept, Void, Void> {
        private visitConceptInterface visitConceptInterface;
        private InsertVisitConceptAsyncTask(visitConceptInterface _visitConceptInterface) {
            visitConceptInterface = _visitConceptInterface;
        }
        @Override
        protected Void doInBackground(visitConcept... visitConcept) {
            // Writes only the first varargs element; any others are ignored.
            visitConceptInterface.insert(visitConcept[0]);
            return null;
        }
    }
    private static class UpdateVisitConceptAsyncTask extends AsyncTask<visitConcept, Void, Void> {
        private visitConceptInterface visitConceptInterface;
        private UpdateVisitConceptAsyncTask(visitConceptInterface _visitConceptInterface) {
            visitConceptInterface = _visitConceptInterface;
        }
        @Override
        protected Void doInBackground(visitConcept... visitConcept) {
            visitConceptInterface.update(visitConcept[0]);
            return null;
        }
    }
    private static class GetAllVisitConceptInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<visitConcept>> {
        private visitConceptInterface visitConceptInterface;
        private GetAllVisitConceptInterfaceAsyncTask(visitConceptInterface _visitConceptInterface) {
            visitConceptInterface = _visitConceptInterface;
        }
        @Override
        protected List<visitConcept> doInBackground(Integer... params) {
            // The Integer parameter is unused; the callers invoke execute() with no arguments.
            return visitConceptInterface.getAllVisitConcept();
        }
    }
    private static class GetVisitConceptByIdAsyncTask extends AsyncTask<Integer, Integer, List<visitConcept>> {
        private visitConceptInterface visitConceptInterface;
        private GetVisitConceptByIdAsyncTask(visitConceptInterface _visitConceptInterface) {
            visitConceptInterface = _visitConceptInterface;
        }
        @Override
        protected List<visitConcept> doInBackground(Integer... Id) {
            return visitConceptInterface.getVisitConceptById(Id[0]);
        }
    }
    private static class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private visitConceptInterface visitConceptInterface;
        private GetCountAsyncTask(visitConceptInterface _visitConceptInterface) {
            visitConceptInterface = _visitConceptInterface;
        }
        @Override
        protected Integer doInBackground(Integer... params) {
            return visitConceptInterface.visitConceptCount();
        }
    }
}
