/*
 * Mediates between callers and the invoicesTwoInterface object obtained from unoventasDB, moving
 * most database calls onto AsyncTask background work. The constructor fetches the interface once
 * and stores the LiveData from getAll, which getallParams hands back unchanged. insert and update
 * queue tasks and return immediately. The Get… readers start a task and then block on get() for
 * its result, turning any failure into null or 0. Each private static task class keeps the
 * interface passed to its constructor and forwards exactly one call in doInBackground.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.invoicesTwo;
import com.evlevik.unoventas.bd.unoventasDB;

import java.util.List;

public class invoicesTwoRepo {
    /**
     * Created once in the constructor, so every getallParams call returns this same object instead
     * of querying again.
     */
    private LiveData<List<invoicesTwo>> mInvoicesTwo;
    private com.evlevik.unoventas.interfaces.invoicesTwoInterface invoicesTwoInterface;

    public invoicesTwoRepo(Application application){
        unoventasDB db = unoventasDB.getAppDatabase(application);
        invoicesTwoInterface = db.invoicesTwoInterface();
        mInvoicesTwo = invoicesTwoInterface.getAll();
    }

    /**
     * Returns at once and the row is written later by the task. Tasks started with execute run one
     * after another on AsyncTask's shared serial executor, so an insert queued before an update is
     * applied first.
     */
    public void insert(invoicesTwo entry){
        new InsertInvoicesTwoAsyncTask(invoicesTwoInterface).execute(entry);
    }

    public void update(invoicesTwo entry){
        new UpdateInvoicesTwoAsyncTask(invoicesTwoInterface).execute(entry);
    }

    public void delete(invoicesTwo entry){

    }


    /**
     * Unlike insert and update, this calls nukeTable on the caller's thread and returns only when
     * that call completes.
     */
    public void deleteAllInvoicesTwoInterface(){
        invoicesTwoInterface.nukeTable();
    }


    public LiveData<List<invoicesTwo>> getallParams(){
        return mInvoicesTwo;
    }



    /**
     * Starts the task and blocks the calling thread in get() until the list comes back. Any
     * exception is swallowed, including one thrown inside doInBackground and wrapped by AsyncTask,
     * so a failure shows up to the caller only as null.
     */
    public List<invoicesTwo> GetAllInvoicesTwoInterfaceList(){
        List<invoicesTwo> list = null;

        try {
            list = new GetAllInvoicesTwoInterfaceAsyncTask(invoicesTwoInterface).execute().get();
        } catch (Exception e) {

        }

        return list;
    }

    
    /**
     * Same blocking pattern as the full list, with id handed to the task as its single varargs
     * element and read back as integers[0].
     */
    public List<invoicesTwo> GetInvoicesTwoByIdInterfaceList(int id){
        List<invoicesTwo> list = null;

        try {
            list = new GetInvoicesTwoByIdAsyncTask(invoicesTwoInterface).execute(id).get();
        } catch (Exception e) {

        }

        return list;
    }

    /**
     * Starts at 0 and keeps it on any failure. If the task yields null, unboxing into int throws
     * inside the try and the caller still gets 0, so 0 cannot distinguish an empty table from an
     * error.
     */
    public int GetInvoicesTwoInterfaceCount(){
        int number = 0;

        try{
            number = new GetCountAsyncTask(invoicesTwoInterface).execute().get();
        }catch (Exception e){

        }

        return number;
    }

    private static class InsertInvoicesTwoAsyncTask extends AsyncTask<invoicesTwo, Void, Void> {
        private com.evlevik.unoventas.interfaces.invoicesTwoInterface invoicesTwoInterface;

        private InsertInvoicesTwoAsyncTask(com.evlevik.unoventas.interfaces.invoicesTwoInterface interfaceclass){
            invoicesTwoInterface = interfaceclass;
        }

        /**
         * execute(entry) supplies one element, so only index 0 is read and any extra entries
         * passed to execute would be ignored.
         */
        @Override
        protected Void doInBackground(invoicesTwo... invoicesTwo) {
            invoicesTwoInterface.insert(invoicesTwo[0]);
            return null;
        }
    }

    private static class UpdateInvoicesTwoAsyncTask extends AsyncTask<invoicesTwo, Void, Void> {
        private com.evlevik.unoventas.interfaces.invoicesTwoInterface invoicesTwoInterface;

        private UpdateInvoicesTwoAsyncTask(com.evlevik.unoventas.interfaces.invoicesTwoInterface interfaceclass){
            invoicesTwoInterface = interfaceclass;
        }

        @Override
        protected Void doInBackground(invoicesTwo... invoicesTwo) {
            invoicesTwoInterface.update(invoicesTwo[0]);
            return null;
        }
    }


    private static class GetAllInvoicesTwoInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<invoicesTwo>> {
        private com.evlevik.unoventas.interfaces.invoicesTwoInterface invoicesTwoInterface;

        private GetAllInvoicesTwoInterfaceAsyncTask(com.evlevik.unoventas.interfaces.invoicesTwoInterface pricesInterface){
            invoicesTwoInterface = pricesInterface;
        }

        /**
         * The Integer parameters are never read, because GetAllInvoicesTwoInterfaceList starts
         * this task with no arguments.
         */
        @Override
        protected List<invoicesTwo> doInBackground(Integer... integers) {
            return invoicesTwoInterface.getAllInvoicesTwo();
        }
    }

    
    private static class GetInvoicesTwoByIdAsyncTask extends AsyncTask<Integer, Integer, List<invoicesTwo>> {
        private com.evlevik.unoventas.interfaces.invoicesTwoInterface invoicesTwoInterface;

        private GetInvoicesTwoByIdAsyncTask(com.evlevik.unoventas.interfaces.invoicesTwoInterface pricesInterface){
            invoicesTwoInterface = pricesInterface;
        }

        @Override
        protected List<invoicesTwo> doInBackground(Integer... integers) {
            return invoicesTwoInterface.getInvoicesTwoById(integers[0]);
        }
    }

    private static class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private com.evlevik.unoventas.interfaces.invoicesTwoInterface invoicesTwoInterface;

        private GetCountAsyncTask(com.evlevik.unoventas.interfaces.invoicesTwoInterface pricesInterface){
            invoicesTwoInterface = pricesInterface;
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            return invoicesTwoInterface.invoicesTwoCount();
        }
    }

}
