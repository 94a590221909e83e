/*
 * Gives callers access to the orders DAO of the app database. Inserts and updates are queued as
 * AsyncTasks and return immediately. Each query method starts its own AsyncTask and waits on
 * get(), which turns the background result into a direct return value. Failures during those waits
 * are swallowed, so list and entity lookups come back null and counts come back 0. The all-orders
 * LiveData is fetched once in the constructor and handed out by getallParams.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.orders;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.ordersInterface;

import java.util.List;

public class ordersRepo {
    private ordersInterface ordersInterface;
    private LiveData<List<orders>> mOrders;

    /**
     * Resolves the DAO shared by all tasks. The LiveData from getAll is created only here, so
     * every getallParams caller observes the same instance.
     */
    public ordersRepo(Application application){
        unoventasDB db = unoventasDB.getAppDatabase(application);
        ordersInterface = db.ordersInterface();
        mOrders = ordersInterface.getAll();
    }
    /**
     * Fire-and-forget. Tasks started with execute() share AsyncTask's serial executor, so this
     * write finishes before any later blocking query queued the same way.
     */
    public void insert(orders m){
        new InsertOrdersAsyncTask(ordersInterface).execute(m);
    };
    public void update(orders m){
        new UpdateOrdersAsyncTask(ordersInterface).execute(m);

    };
    public void delete(orders m){};

    /**
     * Calls the DAO directly on the caller's thread instead of through a task, so the caller waits
     * for the table wipe itself.
     */
    public void deleteAllOrdersInterface (){ordersInterface.nukeTable();}

    public  LiveData<List<orders>> getallParams(){
        return  mOrders;
    }

    /**
     * Executes with no arguments because the task never reads its Integer varargs. Returns null,
     * not an empty list, if the task fails.
     */
    public List<orders> GetAllOrdersInterfaceList(){
        List<orders> ordersList = null;

        try{
            ordersList = new GetAllOrdersInterfaceAsyncTask(ordersInterface).execute().get();
        }catch (Exception e){

        }
        return ordersList;
    }

    /**
     * The int is forwarded unchanged to getOrdersById. Returns null if the task fails.
     */
    public List<orders> GetOrdersByIdInterfaceList(int idcatorderstate){
        List<orders> ordersList = null;

        try{
            ordersList = new GetOrdersByIdAsyncTask(ordersInterface).execute(idcatorderstate).get();
        }catch (Exception e){

        }
        return ordersList;
    }

    /**
     * The code string goes unchanged to getOrdersByGuid as the task's only argument. Returns null
     * on failure.
     */
    public List<orders> GetOrdersByGuidInterfaceList(String code){
        List<orders> ordersList = null;

        try{
            ordersList = new GetOrdersByGuidAsyncTask(ordersInterface).execute(code).get();
        }catch (Exception e){

        }
        return ordersList;
    }

    /**
     * Yields strings rather than order entities. The task calls getOrdersByDate with the given
     * date and a fixed second argument of 1.
     */
    public List<String> GetOrdersByDateInterfaceList(String date){
        List<String> ordersList = null;

        try{
            ordersList = new GetOrdersByDateAsyncTask(ordersInterface).execute(date).get();
        }catch (Exception e){

        }
        return ordersList;
    }

    /**
     * Returns 0 both for an empty table and when the count task fails or is interrupted.
     */
    public int GetOrdersInterfaceCount(){
        int x=0;
        try {
            x = new GetCountAsyncTask(ordersInterface).execute().get();
        }catch (Exception e){

        }
        return x;
    }

    /**
     * values needs at least three entries: values[0] and values[1] pass through as strings and
     * values[2] is parsed as an int. For example, {"A","B","5"} becomes
     * getLastInsertId("A","B",5). A short array or a non-numeric third entry fails inside the
     * task, and the caught exception makes this return 0.
     */
    public long GetLastInsertIdInterfaceCount(String[] values){
        long x=0;
        try {
            x = new GetLastInsertIdAsyncTask(ordersInterface).execute(values).get();
        }catch (Exception e){

        }
        return x;
    }

    /**
     * values needs at least two entries, which are passed with a fixed third argument of 2. Any
     * failure leaves the result at 0.
     */
    public int GetCustomerAlreadyVisitInterfaceCount(String[] values){
        int x=0;
        try {
            x = new GetCustomerAlreadyVisistAsyncTask(ordersInterface).execute(values).get();
        }catch (Exception e){

        }
        return x;
    }

    /**
     * The long id is boxed to Long for the task. Returns null if the lookup fails.
     */
    public orders GetOrderByIdInterfaceList(long id){
        orders ordersEntity = null;

        try{
            ordersEntity = new GetOrderByIdAsyncTask(ordersInterface).execute(id).get();
        }catch (Exception e){

        }
        return ordersEntity;
    }

    /**
     * Returns a single entity, or null on failure, whereas GetOrdersByGuidInterfaceList returns a
     * list.
     */
    public orders GetOrderByGuidInterfaceList(String guid){
        orders ordersEntity = null;

        try{
            ordersEntity = new GetOrderByGuidAsyncTask(ordersInterface).execute(guid).get();
        }catch (Exception e){

        }
        return ordersEntity;
    }


    /**
     * This is a non-static inner class, so each instance also references the enclosing ordersRepo.
     * It still uses its own DAO field set by the constructor.
     */
    private class InsertOrdersAsyncTask extends AsyncTask<orders,Void,Void> {
        private ordersInterface orders_interface;

        private InsertOrdersAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }
        @Override
        protected Void doInBackground(orders... orders) {
            orders_interface.insert(orders[0]);
            return null;
        }
    }

    private class UpdateOrdersAsyncTask extends AsyncTask<orders,Void,Void>{
        private ordersInterface orders_interface;
        private UpdateOrdersAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }
        @Override
        protected Void doInBackground(orders... orders) {
            orders_interface.update(orders[0]);
            return null;
        }
    }

    /**
     * The Integer parameter type is only a placeholder: execute() is called with no arguments and
     * doInBackground never reads them.
     */
    private class GetAllOrdersInterfaceAsyncTask extends AsyncTask<Integer,Integer, List<orders>>{
        private ordersInterface orders_interface;

        private GetAllOrdersInterfaceAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }

        @Override
        protected List<orders> doInBackground(Integer... integers) {
            return orders_interface.getAllOrders();
        }
    }

    private class GetOrdersByIdAsyncTask extends AsyncTask<Integer,Integer, List<orders>>{
        private ordersInterface orders_interface;

        private GetOrdersByIdAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }

        @Override
        protected List<orders> doInBackground(Integer... integers) {
            return orders_interface.getOrdersById(integers[0]);
        }
    }

    private class GetOrdersByGuidAsyncTask extends AsyncTask<String,Integer, List<orders>>{
        private ordersInterface orders_interface;

        private GetOrdersByGuidAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }

        @Override
        protected List<orders> doInBackground(String... strings) {
            return orders_interface.getOrdersByGuid(strings[0]);
        }
    }

    private class GetOrdersByDateAsyncTask extends AsyncTask<String,Integer, List<String>>{
        private ordersInterface orders_interface;

        private GetOrdersByDateAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }

        @Override
        protected List<String> doInBackground(String... strings) {
            // The constant 1 is always sent as the second argument, so callers can choose only the
            // date.
            return orders_interface.getOrdersByDate(strings[0],1);
        }
    }

    private class GetCountAsyncTask extends AsyncTask<Integer,Integer,Integer>{
        private ordersInterface orders_interface;
        private GetCountAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }


        @Override
        protected Integer doInBackground(Integer... integers) {
            return orders_interface.ordersCount();
        }
    }

    /**
     * The Long result is unboxed into the long returned by GetLastInsertIdInterfaceCount. A null
     * result throws during unboxing, is caught there, and gives 0.
     */
    private class GetLastInsertIdAsyncTask extends AsyncTask<String,Integer,Long>{
        private ordersInterface orders_interface;
        private GetLastInsertIdAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }


        @Override
        protected Long doInBackground(String... values) {
            return orders_interface.getLastInsertId(values[0],values[1],Integer.parseInt(values[2]));
        }
    }

    private class GetCustomerAlreadyVisistAsyncTask extends AsyncTask<String,Integer,Integer>{
        private ordersInterface orders_interface;
        private GetCustomerAlreadyVisistAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }


        @Override
        protected Integer doInBackground(String... values) {
            // Only values[0] and values[1] are read; any further entries are ignored.
            return orders_interface.getCustomerAlreadyVisit(values[0],values[1],2);
        }
    }

    private class GetOrderByIdAsyncTask extends AsyncTask<Long,Integer, orders>{
        private ordersInterface orders_interface;

        private GetOrderByIdAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }

        @Override
        protected orders doInBackground(Long... longs) {
            // longs[0] is the id from GetOrderByIdInterfaceList, unboxed for the DAO call.
            return orders_interface.getOrderById(longs[0]);
        }
    }
    private class GetOrderByGuidAsyncTask extends AsyncTask<String,Integer, orders>{
        private ordersInterface orders_interface;

        private GetOrderByGuidAsyncTask(ordersInterface orders_interface){
            this.orders_interface = orders_interface;
        }

        @Override
        protected orders doInBackground(String... strings) {
            // strings[0] is the guid, passed unchanged to getOrderByGuid.
            return orders_interface.getOrderByGuid(strings[0]);
        }
    }


}
