/*
 * Wraps the pendingCustomers DAO from the app database so callers can write and query
 * pending-customer rows through AsyncTask subclasses. Inserts and updates are queued and return at
 * once. Each Get method starts a task and blocks on get() until the background query finishes,
 * then returns its result. Any exception during that wait is caught and ignored, which leaves the
 * method's starting value: null for lists and single records, 0 for counts. The DAO and a LiveData
 * of all rows are both obtained once in the constructor and shared by every method.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.pendingCustomers;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.pendingCustomersInterface;

import java.util.List;

public class pendingCustomersRepo {

    /**
     * Instance field set once by the constructor; every task receives this same DAO through its
     * own constructor.
     */
    private pendingCustomersInterface pendingCustomersInterface;
    /**
     * Fetched a single time, so all observers of getallParams watch the same LiveData object
     * rather than a new query per call.
     */
    private LiveData<List<pendingCustomers>> mPendingCustomers;

    /**
     * Order matters here: the DAO must be assigned before getAll() is called on it, or the
     * LiveData lookup would dereference a null field.
     */
    public pendingCustomersRepo(Application application) {
        unoventasDB db = unoventasDB.getAppDatabase(application);
        pendingCustomersInterface = db.pendingCustomersInterface();
        mPendingCustomers = pendingCustomersInterface.getAll();
    }
    /**
     * Runs the insert on the AsyncTask background thread and returns before the row is written;
     * callers get no result or error back.
     */
    public void insert(pendingCustomers _pendingCustomers) {
        new InsertPendingCustomersAsyncTask(pendingCustomersInterface ).execute(_pendingCustomers);
    }

    public void update(pendingCustomers _pendingCustomers) {
        new UpdatePendingCustomersAsyncTask(pendingCustomersInterface ).execute(_pendingCustomers);
    }

    public void delete(pendingCustomers _pendingCustomers) {

    }

    /**
     * Unlike insert and update, this runs on the caller's thread straight away, so it is not
     * ordered after inserts or updates still waiting in the AsyncTask queue.
     */
    public void deleteAllPendingCustomersInterface() {
        pendingCustomersInterface.nukeTable();
    }

    /**
     * Returns the LiveData captured in the constructor, so repeated calls hand back the identical
     * object.
     */
    public LiveData<List<pendingCustomers>> getallParams() {
        return mPendingCustomers;
    }

    /**
     * execute().get() blocks the calling thread until doInBackground returns. If anything throws
     * (interruption or a failure inside the task), parList stays null, so callers must handle null
     * as well as an empty list.
     */
    public List<pendingCustomers> GetAllPendingCustomersInterfaceList() {
        List<pendingCustomers> parList = null;
        try {
            parList = new GetAllPendingCustomersInterfaceAsyncTask(pendingCustomersInterface).execute().get();
        } catch (Exception e) {
        }
        return parList;
    }
    public List<pendingCustomers> GetPendingCustomersByIdInterfaceList(int Id) {
        List<pendingCustomers> parList = null;
        try {
            parList = new GetPendingCustomersByIdAsyncTask(pendingCustomersInterface).execute(Id).get();
        } catch (Exception e) {
        }
        return parList;
    }
    /**
     * The list form of the guid lookup; GetPendingCustomerByGuidInterface below returns one record
     * for the same kind of key.
     */
    public List<pendingCustomers> GetPendingCustomersByGuidInterfaceList(String guid) {
        List<pendingCustomers> parList = null;
        try {
            parList = new GetPendingCustomersByGuidAsyncTask(pendingCustomersInterface).execute(guid).get();
        } catch (Exception e) {
        }
        return parList;
    }
    /**
     * get() yields an Integer that is unboxed into parCount inside the try. A null result would
     * throw there and leave the count at 0, the same value an empty table gives.
     */
    public int GetPendingCustomersInterfaceCount() {
        int parCount = 0;
        try {
            parCount = new GetCountAsyncTask(pendingCustomersInterface).execute().get();
        } catch (Exception e) {
        }
        return parCount;
    }
    /**
     * Overload that counts by the mobile customer id. The task always passes 3 as the second query
     * argument, so callers cannot choose that value.
     */
    public int GetPendingCustomersInterfaceCount(String idCustomerOnAppMobil) {
        int parCount = 0;
        try {
            parCount = new GetCountNotSendByCustomerCodeAsyncTask(pendingCustomersInterface).execute(idCustomerOnAppMobil).get();
        } catch (Exception e) {
        }
        return parCount;
    }
    /**
     * Returns null both when the DAO finds nothing, if it returns null, and when the task throws,
     * so a null here does not by itself say which happened.
     */
    public pendingCustomers GetPendingCustomerByIdInterface(int id) {
        pendingCustomers parList = null;
        try {
            parList = new GetPendingCustomerByIdAsyncTask(pendingCustomersInterface).execute(id).get();
        } catch (Exception e) {
        }
        return parList;
    }
    public pendingCustomers GetPendingCustomerByGuidInterface(String guid) {
        pendingCustomers parList = null;
        try {
            parList = new GetPendingCustomerByGuidAsyncTask(pendingCustomersInterface).execute(guid).get();
        } catch (Exception e) {
        }
        return parList;
    }public List<pendingCustomers> GetPendingCustomersByStatusInterfaceList(int st) {
        List<pendingCustomers> parList = null;
        try {
            parList = new GetPendingCustomersByStatusInterfaceAsyncTask(pendingCustomersInterface).execute(st).get();
        } catch (Exception e) {
        }
        return parList;
    }
    /**
     * params must hold at least two strings: a decimal status number first and the match text
     * second. For example, {"2", "ana"} queries status 2 with "ana" passed unchanged as the match
     * argument.
     */
    public List<pendingCustomers> GetPendingCustomersByStatusWithLikeInterfaceList(String[] params) {
        List<pendingCustomers> parList = null;
        try {
            parList = new GetPendingCustomersByStatusWithLikeInterfaceAsyncTask(pendingCustomersInterface).execute(params).get();
        } catch (Exception e) {
        }
        return parList;
    }

    /**
     * Non-static inner class, so each task also keeps a reference to the enclosing repo besides
     * its own copy of the DAO.
     */
    private class InsertPendingCustomersAsyncTask extends AsyncTask<pendingCustomers, Void, Void> {
        private pendingCustomersInterface pendingCustomersInterface;
        private InsertPendingCustomersAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected Void doInBackground(pendingCustomers... pendingCustomers) {
            // Only the first vararg is used; execute with more rows writes just the first, and
            // execute with none throws on the index.
            pendingCustomersInterface.insert(pendingCustomers[0]);
            return null;
        }
    }
    private class UpdatePendingCustomersAsyncTask extends AsyncTask<pendingCustomers, Void, Void> {
        private pendingCustomersInterface pendingCustomersInterface;
        private UpdatePendingCustomersAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected Void doInBackground(pendingCustomers... pendingCustomers) {
            pendingCustomersInterface.update(pendingCustomers[0]);
            return null;
        }
    }
    /**
     * The Integer vararg type is unused; execute() is called with no arguments and the query takes
     * none.
     */
    private class GetAllPendingCustomersInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<pendingCustomers>> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetAllPendingCustomersInterfaceAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected List<pendingCustomers> doInBackground(Integer... params) {
            return pendingCustomersInterface.getAllPendingCustomers();
        }
    }
    private class GetPendingCustomersByIdAsyncTask extends AsyncTask<Integer, Integer, List<pendingCustomers>> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetPendingCustomersByIdAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected List<pendingCustomers> doInBackground(Integer... Id) {
            return pendingCustomersInterface.getPendingCustomersById(Id[0]);
        }
    }
    private class GetPendingCustomersByGuidAsyncTask extends AsyncTask<String, Integer, List<pendingCustomers>> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetPendingCustomersByGuidAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected List<pendingCustomers> doInBackground(String... guid) {
            return pendingCustomersInterface.getPendingCustomersByGuid(guid[0]);
        }
    }
    private class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetCountAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected Integer doInBackground(Integer... params) {
            return pendingCustomersInterface.pendingCustomersCount();
        }
    }private class GetCountNotSendByCustomerCodeAsyncTask extends AsyncTask<String, Integer, Integer> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetCountNotSendByCustomerCodeAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected Integer doInBackground(String... params) {
            // The customer code from params[0] is paired with the fixed 3; any further strings are
            // ignored.
            return pendingCustomersInterface.pendingCustomersCountByCustomerCode(params[0],3 );
        }
    }
    private class GetPendingCustomerByIdAsyncTask extends AsyncTask<Integer, Integer, pendingCustomers> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetPendingCustomerByIdAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected pendingCustomers doInBackground(Integer... id) {
            return pendingCustomersInterface.getPendingCustomerById(id[0]);
        }
    }
    private class GetPendingCustomerByGuidAsyncTask extends AsyncTask<String, Integer,pendingCustomers> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetPendingCustomerByGuidAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected pendingCustomers doInBackground(String... guid) {
            return pendingCustomersInterface.getPendingCustomerByGuid(guid[0]);
        }
    }
    private class GetPendingCustomersByStatusInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<pendingCustomers>> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetPendingCustomersByStatusInterfaceAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected List<pendingCustomers> doInBackground(Integer... idStatus) {
            return pendingCustomersInterface.getPendingCustomersByStatus(idStatus[0]);
        }
    }
    private class GetPendingCustomersByStatusWithLikeInterfaceAsyncTask extends AsyncTask<String, Integer, List<pendingCustomers>> {
        private pendingCustomersInterface pendingCustomersInterface;
        private GetPendingCustomersByStatusWithLikeInterfaceAsyncTask(pendingCustomersInterface _pendingCustomersInterface) {
            pendingCustomersInterface = _pendingCustomersInterface;
        }
        @Override
        protected List<pendingCustomers> doInBackground(String... params) {
            // The status travels as a string because AsyncTask varargs share one type with the
            // match text, so it is parsed back to an int here; a non-numeric first element makes
            // parseInt throw.
            int idStatus = Integer.parseInt(params[0]);
            return pendingCustomersInterface.getPendingCustomersByStatusWithLike(idStatus,params[1] ) ;
        }
    }
}
