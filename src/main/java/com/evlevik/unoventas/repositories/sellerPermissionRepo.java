/*
 * Gives access to seller permission rows through the sellerPermission DAO, running each database
 * call in an AsyncTask. Writes are queued and return immediately. Reads start a task and block on
 * get() for its result, falling back to null or 0 when anything throws. The DAO sits in a static
 * field that every constructor call overwrites, so the static GetPermissionsByIdInterface needs at
 * least one repo to have been constructed first, and it uses whichever DAO the latest construction
 * stored.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.sellerPermission;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.sellerPermissionInterface;

import java.util.List;

public class sellerPermissionRepo {
    /**
     * Static and shared by all instances; each new repo replaces it, and static methods read it
     * without needing an instance.
     */
    private static sellerPermissionInterface sellerPermissionInterface;
    /**
     * Per-instance LiveData taken from the DAO once at construction; getallParams returns it
     * unchanged.
     */
    private LiveData<List<sellerPermission>> mSellerPermission;

    public sellerPermissionRepo(Application application) {
        unoventasDB db = unoventasDB.getAppDatabase(application);
        sellerPermissionInterface = db.sellerPermissionInterface();
        mSellerPermission = sellerPermissionInterface.getAll();
    }
    public void insert(sellerPermission _sellerPermission) {
        new InsertSellerPermissionAsyncTask(sellerPermissionInterface ).execute(_sellerPermission);
    }

    public void update(sellerPermission _sellerPermission) {
        new UpdateSellerPermissionAsyncTask(sellerPermissionInterface ).execute(_sellerPermission);
    }

    public void delete(sellerPermission _sellerPermission) {

    }

    /**
     * Executes synchronously on the caller's thread rather than through the task queue used by
     * insert and update.
     */
    public void deleteAllSellerPermissionInterface() {
        sellerPermissionInterface.nukeTable();
    }
    public LiveData<List<sellerPermission>> getallParams() {
        return mSellerPermission;
    }
    /**
     * Blocks until the background query returns; on any exception the caller receives null instead
     * of a list.
     */
    public List<sellerPermission> GetAllSellerPermissionInterfaceList() {
        List<sellerPermission> parList = null;
        try {
            parList = new GetAllSellerPermissionInterfaceAsyncTask(sellerPermissionInterface).execute().get();
        } catch (Exception e) {
        }
        return parList;
    }
    public List<sellerPermission> GetSellerPermissionByIdInterfaceList(int Id) {
        List<sellerPermission> parList = null;
        try {
            parList = new GetSellerPermissionByIdAsyncTask(sellerPermissionInterface).execute(Id).get();
        } catch (Exception e) {
        }
        return parList;
    }
    /**
     * A null Integer from the task would fail while unboxing inside the try, leaving the count at
     * 0.
     */
    public int GetSellerPermissionInterfaceCount() {
        int parCount = 0;
        try {
            parCount = new GetCountAsyncTask(sellerPermissionInterface).execute().get();
        } catch (Exception e) {
        }
        return parCount;
    }
    /**
     * Static, so it depends on the static DAO field having been set by an earlier constructor
     * call. It returns null when the task throws.
     */
    public static sellerPermission GetPermissionsByIdInterface(int id) {
        sellerPermission parList = null;
        try {
            parList = new GetPermissionsByIdAsyncTask(sellerPermissionInterface).execute(id).get();
        } catch (Exception e) {
        }
        return parList;
    }
    /**
     * The nested tasks are static, so they hold only the DAO passed to them and no repo instance.
     */
    private static class GetPermissionsByIdAsyncTask extends AsyncTask<Integer, Integer, sellerPermission> {
        private sellerPermissionInterface sellerPermissionInterface;
        private GetPermissionsByIdAsyncTask(sellerPermissionInterface _sellerPermissionInterface) {
            sellerPermissionInterface = _sellerPermissionInterface;
        }
        @Override
        protected sellerPermission doInBackground(Integer... id) {
            return sellerPermissionInterface.getPermissionsById(id[0]);
        }
    }
    private static class InsertSellerPermissionAsyncTask extends AsyncTask<sellerPermission, Void, Void> {
        private sellerPermissionInterface sellerPermissionInterface;
        private InsertSellerPermissionAsyncTask(sellerPermissionInterface _sellerPermissionInterface) {
            sellerPermissionInterface = _sellerPermissionInterface;
        }
        @Override
        protected Void doInBackground(sellerPermission... sellerPermission) {
            // Only the first element of the varargs is written; any others passed to execute are
            // ignored.
            sellerPermissionInterface.insert(sellerPermission[0]);
            return null;
        }
    }
    private static class UpdateSellerPermissionAsyncTask extends AsyncTask<sellerPermission, Void, Void> {
        private sellerPermissionInterface sellerPermissionInterface;
        private UpdateSellerPermissionAsyncTask(sellerPermissionInterface _sellerPermissionInterface) {
            sellerPermissionInterface = _sellerPermissionInterface;
        }
        @Override
        protected Void doInBackground(sellerPermission... sellerPermission) {
            sellerPermissionInterface.update(sellerPermission[0]);
            return null;
        }
    }
    private static class GetAllSellerPermissionInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<sellerPermission>> {
        private sellerPermissionInterface sellerPermissionInterface;
        private GetAllSellerPermissionInterfaceAsyncTask(sellerPermissionInterface _sellerPermissionInterface) {
            sellerPermissionInterface = _sellerPermissionInterface;
        }
        @Override
        protected List<sellerPermission> doInBackground(Integer... params) {
            // The Integer parameter type is unused because the callers invoke execute() with no
            // arguments.
            return sellerPermissionInterface.getAllSellerPermission();
        }
    }
    private static class GetSellerPermissionByIdAsyncTask extends AsyncTask<Integer, Integer, List<sellerPermission>> {
        private sellerPermissionInterface sellerPermissionInterface;
        private GetSellerPermissionByIdAsyncTask(sellerPermissionInterface _sellerPermissionInterface) {
            sellerPermissionInterface = _sellerPermissionInterface;
        }
        @Override
        protected List<sellerPermission> doInBackground(Integer... Id) {
            return sellerPermissionInterface.getSellerPermissionById(Id[0]);
        }
    }
    private static class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private sellerPermissionInterface sellerPermissionInterface;
        private GetCountAsyncTask(sellerPermissionInterface _sellerPermissionInterface) {
            sellerPermissionInterface = _sellerPermissionInterface;
        }
        @Override
        protected Integer doInBackground(Integer... params) {
            return sellerPermissionInterface.sellerPermissionCount();
        }
    }
}
