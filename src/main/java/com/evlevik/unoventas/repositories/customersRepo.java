/*
 * Wraps the customers DAO from unoventasDB in two styles. Writes go to AsyncTasks that are not
 * awaited. Each query method starts a task and then blocks on get(), so the caller receives a
 * plain list, customer, string or count. Every blocking query catches any exception and returns
 * its initial value: null for lists and customers, an empty string, or zero. The public
 * mMovementCustomers list, set by callers, chooses between plain status queries and the variants
 * restricted to its entries, and those tasks capture the list reference at creation.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.customers;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.customersInterface;

import java.util.List;

public class customersRepo
{
    /**
     * Obtained once in the constructor and passed to each task, which keeps its own reference.
     */
    private com.evlevik.unoventas.interfaces.customersInterface customersInterface;
    // Cached objects
    private LiveData<List<customers>> mCustomers;
    // This list is used to filter customers or to know wich customer has movement
    public List<String> mMovementCustomers;

    public customersRepo(Application application) {
        unoventasDB db = unoventasDB.getAppDatabase(application);
        customersInterface = db.customersInterface();
        // Queried once; getallParams returns this same LiveData on every call.
        mCustomers = customersInterface.getAll();
    }

    // Room executes all queries on a separate thread.
    // Observed LiveData will notify the observer when the data has changed.

    public LiveData<List<customers>> getallParams()
    {
        return mCustomers;
    }

    public void insert(customers item) {
        // Returns without waiting, and the insert runs on the task's background thread. A new task
        // is created each time because an AsyncTask can execute only once.
        new InsertCustomersAsyncTask(customersInterface).execute(item);
    }

    public void update(customers item) {
        new UpdateCustomersAsyncTask(customersInterface).execute(item);
    }

    public void delete(customers item) {
        new DeleteCustomersAsyncTask(customersInterface).execute(item);
    }

    /**
     * Unlike the other writes, this runs nukeTable directly on the calling thread.
     */
    public void deleteAllcustomersInterface() {customersInterface.nukeTable(); }

    public List<customers> GetAllcustomersInterfaceList()
    {
        List<customers> items = null;
        try {
            // execute().get() blocks the calling thread until the background query finishes; any
            // exception, including an interruption, is caught and leaves items null.
            items = new GetAllCustomersInterfaceAsyncTask(customersInterface).execute().get();
        }
        catch (Exception ex){}
        return  items;
    }

    public List<customers> GetCustomersByCustomerCodeInterfaceList(String customerCode)
    {
        List<customers> items = null;
        try {
            // The code is the single task argument and is read back as params[0].
            items = new GetCustomersByCustomerCodeAsyncTask( customersInterface).execute(customerCode).get();
        }
        catch (Exception ex){}
        return  items;
    }

    /**
     * Null and empty mMovementCustomers are treated alike and both give the unfiltered status
     * query; only a non-empty list narrows the result to customers with movement.
     */
    public List<customers> GetCustomersByStatusInterfaceList(int status)
    {
        List<customers> items = null;
        try {
            // If mMovementCustomers is null then return all
            if (mMovementCustomers == null)
            {
                items = new GetCustomersByStatusAsyncTask( customersInterface).execute(status).get();
            }
            else{
                // If mMovementCustomers is empty then return all
                if (mMovementCustomers.size() == 0)
                {
                    items = new GetCustomersByStatusAsyncTask( customersInterface).execute(status).get();
                }
                else
                {
                    // Else return only customers with movements
                    items = new GetCustomersByStatusWithMovementAsyncTask( customersInterface, mMovementCustomers).execute(status).get();
                }

            }

        }
        catch (Exception ex){}
        return  items;
    }

    /**
     * params[0] is the status as a decimal string and params[1] the search term. For example,
     * {"1","ana"} with no movement list calls getCustomersByStatusWithLike(1, "ana"). A missing
     * element or a non-numeric status throws inside the task, and the method returns null.
     */
    public List<customers> GetCustomersByStatusWithLikeInterfaceList(String[] params)
    {
        List<customers> items = null;
        try {
            // If there is no movement list then return all customers
            if (mMovementCustomers == null)
            {
                items = new GetAllCustomersByStatusWithLikeInterfaceAsyncTask(customersInterface).execute(params).get();
            }
            else{
                // If movements is 0 then return all customers
                if (mMovementCustomers.size() == 0)
                {
                    items = new GetAllCustomersByStatusWithLikeInterfaceAsyncTask(customersInterface).execute(params).get();
                }
                else
                {
                    // Else return only customers with movement
                    items = new GetCustomersByStatusWithMovementAndLikeAsyncTask(customersInterface, mMovementCustomers).execute(params).get();
                }
            }
        }
        catch (Exception ex){}
        return  items;
    }

    /**
     * params holds the status string and optionally a search term, and the array length alone
     * picks the query. Unlike the two methods above, a non-null but empty mMovementCustomers still
     * selects the pays-filtered queries.
     */
    public List<customers> GetCustomersByStatusWithPaysAndLikeInterfaceList(String[] params)
    {
        List<customers> items = null;
        try {
            // Without a movement list the pays filter is dropped: {"2","ana"} becomes
            // getCustomersByStatusWithLike(2, "ana"), and {"2"} becomes getCustomersByStatus(2).
            if (mMovementCustomers == null)
            {
                if (params.length > 1)
                    items = new GetAllCustomersByStatusWithLikeInterfaceAsyncTask(customersInterface).execute(params).get();
                else
                    items = new GetCustomersByStatusAsyncTask(customersInterface).execute(Integer.parseInt(params[0])).get();
            }
            else {
                // With a search term, filter the customers with pays by it; otherwise return all of them
                if (params.length > 1) {
                    items = new GetCustomersByStatusWithPaysAndLikeAsyncTask(customersInterface, mMovementCustomers).execute(params).get();
                         }
                else {
                    // The whole array is passed, but the task reads only params[0] as the status.
                    items = new GetCustomersByStatusWithPaysAsyncTask(customersInterface, mMovementCustomers).execute(params).get();
                     }
            }
        }
        catch (Exception ex){}
        return  items;
    }

    /**
     * Returns "" only when the query throws; otherwise whatever getLatest yields is returned as
     * is, null included.
     */
    public String GetLatestInterfaceList()
    {
        String icustomer = "";
        try
        {
            icustomer =  new GetLatestAsyncTask(customersInterface).execute().get();
        }
        catch (Exception ex){}
        return icustomer;
    }

    /**
     * The Integer from the task is unboxed into count inside the try, so a failed query or a null
     * result leaves 0.
     */
    public int GetcustomersInterfaceCount()
    {
        int count = 0;
        try
        {
            count =  new GetCountAsyncTask(customersInterface).execute().get();
        }
        catch (Exception ex){}
        return count;
    }

    /**
     * Unlike GetCustomersByCustomerCodeInterfaceList, this returns a single customers row rather
     * than a list; it returns null if the query throws.
     */
    public customers GetCustomerByCustomerCodeInterface(String icustomersCode)
    {
        customers items = null;
        try {
            items = new GetCustomerByCustomerCodeAsyncTask(customersInterface).execute(icustomersCode).get();
        }
        catch (Exception ex){}
        return  items;
    }

    /**
     * Returns the single row getCustomersByNit gives for the nit, or null if the query throws.
     */
    public customers getCustomersByNitInterface(String nit)
    {
        customers items = null;
        try {
            items = new getCustomersByNitAsyncTask(customersInterface).execute(nit).get();
        }
        catch (Exception ex){}
        return  items;
    }

    private class InsertCustomersAsyncTask extends AsyncTask<customers, Void, Void> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private InsertCustomersAsyncTask(com.evlevik.unoventas.interfaces.customersInterface securityInterface) {
            this.customersInterface = securityInterface;
        }

        @Override
        protected Void doInBackground(final customers... params) {
            // Only params[0] is written; insert passes exactly one item.
            customersInterface.insert(params[0]);
            return null;
        }
    }

    private class UpdateCustomersAsyncTask extends AsyncTask<customers, Void, Void> {

        private customersInterface customersInterface;

        private UpdateCustomersAsyncTask(com.evlevik.unoventas.interfaces.customersInterface securityInterface) {
            this.customersInterface = securityInterface;
        }

        @Override
        protected Void doInBackground(final customers... params) {
            // Follows the same single-argument rule as insert; update passes one item.
            customersInterface.update(params[0]);
            return null;
        }
    }

    private class DeleteCustomersAsyncTask extends AsyncTask<customers, Void, Void> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private DeleteCustomersAsyncTask(com.evlevik.unoventas.interfaces.customersInterface securityInterface) {
            this.customersInterface = securityInterface;
        }

        @Override
        protected Void doInBackground(final customers... params) {
            customersInterface.delete(params[0]);
            return null;
        }
    }

    /**
     * Executed with no arguments, so the Integer varargs is empty and unused, and no progress is
     * ever published.
     */
    private class GetAllCustomersInterfaceAsyncTask extends AsyncTask<Integer,Integer, List<customers>> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private GetAllCustomersInterfaceAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface) {
            this.customersInterface = customersInterface;
        }

        @Override
        protected List<customers> doInBackground(final Integer... params) {
            List<customers> customersDetail = customersInterface.getAllCustomers();
            return customersDetail;
        }
    }

    private class GetCustomersByStatusAsyncTask extends AsyncTask<Integer,Integer, List<customers>> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private GetCustomersByStatusAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface) {
            this.customersInterface = customersInterface;
        }

        @Override
        protected List<customers> doInBackground(final Integer... params) {
            // params[0] is the status. It is either the int boxed by
            // GetCustomersByStatusInterfaceList or the value parsed in
            // GetCustomersByStatusWithPaysAndLikeInterfaceList.
            List<customers> customersDetail = customersInterface.getCustomersByStatus(params[0]);
            return customersDetail;
        }
    }

    private class GetCustomersByStatusWithMovementAsyncTask extends AsyncTask<Integer,Integer, List<customers>> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;
        /**
         * Holds the list reference taken at creation, so reassigning the repository field
         * afterwards doesn't change this query's filter.
         */
        private  List<String> mMovementCustomers;

        private GetCustomersByStatusWithMovementAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface,
                                                          List<String> mMovementCustomers) {
            this.customersInterface = customersInterface;
            this.mMovementCustomers = mMovementCustomers;
        }

        @Override
        protected List<customers> doInBackground(final Integer... params) {
            List<customers> customersDetail = customersInterface.getCustomersByStatusWithMovement(this.mMovementCustomers, params[0]);
            return customersDetail;
        }
    }

    private class GetCustomersByCustomerCodeAsyncTask extends AsyncTask<String,Integer, List<customers>> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private GetCustomersByCustomerCodeAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface) {
            this.customersInterface = customersInterface;
        }

        @Override
        protected List<customers> doInBackground(final String... params) {
            List<customers> customersDetail = customersInterface.getCustomersByCustomerCode(params[0]);
            return customersDetail;
        }
    }

    private class GetAllCustomersByStatusWithLikeInterfaceAsyncTask extends AsyncTask<String,Integer, List<customers>> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private GetAllCustomersByStatusWithLikeInterfaceAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface) {
            this.customersInterface = customersInterface;
        }

        @Override
        protected List<customers> doInBackground(final String... params) {
            // A non-numeric status throws NumberFormatException here; get() rethrows it wrapped,
            // and the repository method returns null.
            int status = Integer.parseInt(params[0]);
            List<customers> customersDetail = customersInterface.getCustomersByStatusWithLike(status, params[1]);
            return customersDetail;
        }
    }

    private class GetCustomersByStatusWithMovementAndLikeAsyncTask extends AsyncTask<String,Integer, List<customers>> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;
        private  List<String> mMovementCustomers;

        private GetCustomersByStatusWithMovementAndLikeAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface,
                                                                 List<String> mMovementCustomers) {
            this.customersInterface = customersInterface;
            this.mMovementCustomers = mMovementCustomers;
        }

        @Override
        protected List<customers> doInBackground(final String... params) {
            int status = Integer.parseInt(params[0]);
            List<customers> customersDetail = customersInterface.getCustomersByStatusWithMovementAndLike(this.mMovementCustomers, status, params[1]);
            return customersDetail;
        }
    }

    private  class GetCustomersByStatusWithPaysAsyncTask extends AsyncTask<String,Integer, List<customers>> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;
        private  List<String> mMovementCustomers;

        private GetCustomersByStatusWithPaysAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface,
                                                      List<String> mMovementCustomers) {
            this.customersInterface = customersInterface;
            this.mMovementCustomers = mMovementCustomers;
        }

        @Override
        protected List<customers> doInBackground(final String... params) {
            int status = Integer.parseInt(params[0]);

            // Any params[1] is ignored; only the status and the captured list reach
            // getCustomersByStatusWithPays.
            List<customers> customersDetail = customersInterface.getCustomersByStatusWithPays(this.mMovementCustomers, status);
            return customersDetail;
        }
    }

    private class GetCustomersByStatusWithPaysAndLikeAsyncTask extends AsyncTask<String,Integer, List<customers>> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;
        private  List<String> mMovementCustomers;

        private GetCustomersByStatusWithPaysAndLikeAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface,
                                                             List<String> mMovementCustomers) {
            this.customersInterface = customersInterface;
            this.mMovementCustomers = mMovementCustomers;
        }

        @Override
        protected List<customers> doInBackground(final String... params) {
            int status = Integer.parseInt(params[0]);

            // Needs params[1]; the repository picks this task only when params has more than one
            // element.
            List<customers> customersDetail = customersInterface.getCustomersByStatusWithPaysAndLike(this.mMovementCustomers, status, params[1]);
            return customersDetail;
        }
    }

    private class GetLatestAsyncTask extends AsyncTask<String,Integer,String> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private GetLatestAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface) {
            this.customersInterface = customersInterface;
        }

        @Override
        protected String doInBackground(final String... params) {
            // Ignores params; the repository executes this task with none.
            String impuesto = customersInterface.getLatest();
            return impuesto;
        }
    }

    private class GetCountAsyncTask extends AsyncTask<Integer,Integer, Integer> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private GetCountAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface) {
            this.customersInterface = customersInterface;
        }

        @Override
        protected Integer doInBackground(final Integer... params) {
            // The boxed count is handed back through get(), and the repository unboxes it.
            Integer tcustomers = customersInterface.customersCount();
            return tcustomers;
        }
    }

    private class GetCustomerByCustomerCodeAsyncTask extends AsyncTask<String,Integer, customers> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private GetCustomerByCustomerCodeAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface) {
            this.customersInterface = customersInterface;
        }

        @Override
        protected customers doInBackground(final String... params) {
            // Returns one row, where the customer-code list query returns many; the caller gets
            // null if this throws.
            customers customersDetail = customersInterface.getCustomerByCustomerCode(params[0]);
            return customersDetail;
        }
    }

    private class getCustomersByNitAsyncTask extends AsyncTask<String,Integer, customers> {

        private com.evlevik.unoventas.interfaces.customersInterface customersInterface;

        private getCustomersByNitAsyncTask(com.evlevik.unoventas.interfaces.customersInterface customersInterface) {
            this.customersInterface = customersInterface;
        }

        @Override
        protected customers doInBackground(final String... params) {
            customers items = customersInterface.getCustomersByNit(params[0]);
            return items;
        }
    }
}
