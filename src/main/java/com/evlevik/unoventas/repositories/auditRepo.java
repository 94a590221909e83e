/*
 * Wraps the audit DAO from unoventasDB. The constructor fetches the DAO and its getAll LiveData
 * once, and reads hand out that cached LiveData. Inserts and updates are each queued on a new
 * AsyncTask, so the caller returns at once. Table wipes and date-limited deletions run directly on
 * the calling thread.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.audit;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.auditInterface;

import java.util.List;

public class auditRepo
{

    private auditInterface auditInterface;
    // Cached objects
    private LiveData<List<audit>> mAudit;

    public auditRepo(Application application) {
        unoventasDB db = unoventasDB.getAppDatabase(application);
        auditInterface = db.auditInterface();
        // Fetched once here, so every getallParams call returns this same LiveData instance.
        mAudit = auditInterface.getAll();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.

    public LiveData<List<audit>> getallParams()
    {
        return mAudit;
    }

    public void insert(audit item) {
        // A new task is built per call because an AsyncTask instance can execute only once; the
        // method returns before the row is written.
        new InsertExpensesAsyncTask(auditInterface).execute(item);
    }

    public void update(audit item) {
        new UpdateExpensesAsyncTask(auditInterface).execute(item);
    }

    public void deleteAllExpensesInterface() { auditInterface.nukeTable(); }

    public void delete(audit item) {
    }

    private class InsertExpensesAsyncTask extends AsyncTask<audit, Void, Void> {

        private auditInterface auditInterface;

        private InsertExpensesAsyncTask(com.evlevik.unoventas.interfaces.auditInterface auditInterface) { this.auditInterface = auditInterface; }

        @Override
        protected Void doInBackground(final audit... params) {
            // Only the first argument is written; insert and update always pass exactly one item.
            auditInterface.insert(params[0]);
            return null;
        }
    }

    private class UpdateExpensesAsyncTask extends AsyncTask<audit, Void, Void> {

        private auditInterface auditInterface;

        private UpdateExpensesAsyncTask(com.evlevik.unoventas.interfaces.auditInterface auditInterface) { this.auditInterface = auditInterface; }

        @Override
        protected Void doInBackground(final audit... params) {
            auditInterface.update(params[0]);
            return null;
        }
    }

    public void borrarLogsPorFecha(String fechaLimite)
    {
        auditInterface.borrarLogsPorFecha(fechaLimite);
    }


}
