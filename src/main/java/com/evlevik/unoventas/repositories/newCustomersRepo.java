/*
 * Gives callers access to newCustomers rows through the newCustomersInterface object, running
 * writes and lookups as AsyncTask background work. The constructor fetches the interface from
 * unoventasDB and caches the LiveData from getAll for getallParams. Writes are queued and return
 * at once. Each reader starts a task, blocks on get(), and falls back to null, 0 or false when
 * anything throws. Several readers take parameters packed into a String array, which the task
 * unpacks by position and parses into numbers before calling the interface, so the array layout is
 * part of each method's contract.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.newCustomers;
import com.evlevik.unoventas.bd.unoventasDB;

import java.util.List;

public class newCustomersRepo {
    /**
     * Filled once by the constructor and handed out unchanged by getallParams.
     */
    private LiveData<List<newCustomers>> mNewCustomers;
    private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

    public newCustomersRepo(Application application){
        unoventasDB db = unoventasDB.getAppDatabase(application);
        newCustomersInterface = db.newCustomersInterface();
        mNewCustomers = newCustomersInterface.getAll();
    }

    /**
     * Fire-and-forget: the task runs on AsyncTask's serial executor, so an insert followed by an
     * update of the same entry is applied in that order.
     */
    public void insert(newCustomers entry){
        new InsertNewCustomersAsyncTask(newCustomersInterface).execute(entry);
    }

    public void update(newCustomers entry){
        new UpdateNewCustomersAsyncTask(newCustomersInterface).execute(entry);
    }

    public void delete(newCustomers entry){

    }


    /**
     * Calls nukeTable directly on the calling thread, so that thread waits until the call returns.
     */
    public void deleteAllNewCustomersInterface(){
        newCustomersInterface.nukeTable();
    }


    public LiveData<List<newCustomers>> getallParams(){
        return mNewCustomers;
    }



    /**
     * Blocks in get() until the background list is ready. Every exception is swallowed and leaves
     * the result null.
     */
    public List<newCustomers> GetAllNewCustomersInterfaceList(){
        List<newCustomers> list = null;

        try {
            list = new GetAllNewCustomersInterfaceAsyncTask(newCustomersInterface).execute().get();
        } catch (Exception e) {

        }

        return list;
    }

    
    public List<newCustomers> GetNewCustomersByIdInterfaceList(int id){
        List<newCustomers> list = null;

        try {
            list = new GetNewCustomersByIdAsyncTask(newCustomersInterface).execute(id).get();
        } catch (Exception e) {

        }

        return list;
    }

    /**
     * Returns 0 on failure as well as for an empty table. A null Integer from the task would fail
     * to unbox inside the try and also end as 0.
     */
    public int GetNewCustomersInterfaceCount(){
        int number = 0;

        try{
            number = new GetCountAsyncTask(newCustomersInterface).execute().get();
        }catch (Exception e){

        }

        return number;
    }

    /**
     * values must carry nine entries: indices 0 to 6 are passed as strings, and 7 and 8 are parsed
     * as latitude and longitude. The answer is true only when the returned id is above zero. For
     * example, an id of 15 gives true, while 0, a negative id, a short array or an unparsable
     * coordinate like "abc" all give false.
     */
    public boolean GetIdNewCustomerAlreadySavedInterface(String[] values){
        int codigo = 0;
        boolean result = false;

        try{
            codigo = new GetIdNewCustomerAlreadySavedAsyncTask(newCustomersInterface).execute(values).get();
        }catch (Exception e){

        }

        // A task failure leaves codigo at 0, which this test treats the same as no match.
        if (codigo > 0){result = true;}

        return result;
    }

    /**
     * send is passed straight through to newCustomersNotSendCount. This differs from
     * GetNewCustomersNotSendByCustomerCodeInterfaceCount, whose task fixes that value at 0.
     */
    public int GetNewCustomersNotSendInterfaceCount(int send){
        int number = 0;

        try{
            number = new GetNotSendCountAsyncTask(newCustomersInterface).execute(send).get();
        }catch (Exception e){

        }

        return number;
    }

    /**
     * Returns whatever getNewCustomerById yields for the id, or null if the task throws.
     */
    public newCustomers GetNewCustomerByIdInterface(int id){
        newCustomers customers = null;

        try{
            customers = new GetNewCustomerByIdAsyncTask(newCustomersInterface).execute(id).get();
        }catch (Exception e){

        }

        return customers;
    }

    /**
     * Looks up one row by the guid text. A failed task also yields null, the same as an empty
     * lookup would.
     */
    public newCustomers GetNewCustomerByGuidInterface(String guid){
        newCustomers customers = null;

        try{
            customers = new GetNewCustomerByGuidAsyncTask(newCustomersInterface).execute(guid).get();
        }catch (Exception e){

        }

        return customers;
    }

    /**
     * The task always pairs CustomerCode with 0 as the second argument to
     * newCustomersNotSendByCustomerCodeCount, so callers cannot choose another value here.
     */
    public int GetNewCustomersNotSendByCustomerCodeInterfaceCount(String CustomerCode){
        int number = 0;

        try{
            number = new GetNotSendCountByCustomerCodeAsyncTask(newCustomersInterface).execute(CustomerCode).get();
        }catch (Exception e){

        }

        return number;
    }

    public List<newCustomers> GetNewCustomersBySendInterfaceList(int send){
        List<newCustomers> list = null;

        try {
            list = new GetNewCustomersBySendAsyncTask(newCustomersInterface).execute(send).get();
        } catch (Exception e) {

        }

        return list;
    }

    /**
     * values[0] must hold an integer in text form, which is parsed into the status argument, while
     * values[1] and values[2] go through as strings. For {"0", a, b} the interface receives (0, a,
     * b). A non-numeric values[0] or fewer than three entries makes the task throw, and the method
     * returns null.
     */
    public List<Integer> GetNotSendIdsInterfaceList(String[] values){
        List<Integer> list = null;

        try {
            list = new GetNotSendIdsListAsyncTask(newCustomersInterface).execute(values).get();
        } catch (Exception e) {

        }

        return list;
    }

    /**
     * Takes status as an int directly, so no parsing is involved, unlike
     * GetNotSendIdsInterfaceList.
     */
    public List<Integer> GetNotSendIdsInterfaceList2 (int status){
        List<Integer> list = null;

        try {
            list = new GetNotSendIdsList2AsyncTask(newCustomersInterface).execute(status).get();
        } catch (Exception e) {

        }

        return list;
    }

    /**
     * The layout of values differs from GetIdNewCustomerAlreadySavedInterface: two strings at 0
     * and 1, then latitude and longitude text at 2 and 3. The raw id is returned unchanged, and 0
     * also comes back when the task fails.
     */
    public int GetIdNewCustomerSavedInterface(String[] values){
        int codigo = 0;

        try{
            codigo = new GetIdNewCustomerSavedAsyncTask(newCustomersInterface).execute(values).get();
        }catch (Exception e){

        }

        return codigo;
    }

    /**
     * Unlike the static tasks in the other repositories, these are inner classes. Each one still
     * uses only the interface passed to its constructor, whose field shadows the repository's own
     * field.
     */
    private class InsertNewCustomersAsyncTask extends AsyncTask<newCustomers, Void, Void> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private InsertNewCustomersAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface interfaceclass){
            newCustomersInterface = interfaceclass;
        }

        /**
         * Writes only newCustomers[0], the single entry insert passes to execute.
         */
        @Override
        protected Void doInBackground(newCustomers... newCustomers) {
            newCustomersInterface.insert(newCustomers[0]);
            return null;
        }
    }

    private class UpdateNewCustomersAsyncTask extends AsyncTask<newCustomers, Void, Void> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private UpdateNewCustomersAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface interfaceclass){
            newCustomersInterface = interfaceclass;
        }

        @Override
        protected Void doInBackground(newCustomers... newCustomers) {
            newCustomersInterface.update(newCustomers[0]);
            return null;
        }
    }


    private class GetAllNewCustomersInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<newCustomers>> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetAllNewCustomersInterfaceAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface pricesInterface){
            newCustomersInterface = pricesInterface;
        }

        @Override
        protected List<newCustomers> doInBackground(Integer... integers) {
            return newCustomersInterface.getAllNewCustomers();
        }
    }

    
    private class GetNewCustomersByIdAsyncTask extends AsyncTask<Integer, Integer, List<newCustomers>> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetNewCustomersByIdAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface pricesInterface){
            newCustomersInterface = pricesInterface;
        }

        @Override
        protected List<newCustomers> doInBackground(Integer... integers) {
            return newCustomersInterface.getNewCustomersById(integers[0]);
        }
    }

    private class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetCountAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface pricesInterface){
            newCustomersInterface = pricesInterface;
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            return newCustomersInterface.newCustomersCount();
        }
    }

    /**
     * Parsing happens inside doInBackground, so a bad coordinate string surfaces as an exception
     * from get() and is absorbed by the caller's catch rather than thrown at the call site.
     */
    private class GetIdNewCustomerAlreadySavedAsyncTask extends AsyncTask<String, Integer, Integer> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetIdNewCustomerAlreadySavedAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface priceitemsInterface){
            newCustomersInterface = priceitemsInterface;
        }

        @Override
        protected Integer doInBackground(String... strings) {
           // Double.parseDouble throws NullPointerException for null and NumberFormatException for
           // text like "abc". Either makes the lookup report no saved customer.
           double latitud = Double.parseDouble(strings[7]);
           double longitud = Double.parseDouble(strings[8]);

            return newCustomersInterface.getIdNewCustomerAlreadySaved(strings[0], strings[1], strings[2], strings[3], strings[4],
                    strings[5], strings[6], latitud, longitud);
        }
    }

    private class GetNotSendCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetNotSendCountAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface pricesInterface){
            newCustomersInterface = pricesInterface;
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            return newCustomersInterface.newCustomersNotSendCount(integers[0]);
        }
    }

    private class GetNewCustomerByIdAsyncTask extends AsyncTask<Integer, Integer, newCustomers> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetNewCustomerByIdAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface priceitemsInterface){
            newCustomersInterface = priceitemsInterface;
        }

        @Override
        protected newCustomers doInBackground(Integer... integers) {
            return newCustomersInterface.getNewCustomerById(integers[0]);
        }
    }

    private class GetNewCustomerByGuidAsyncTask extends AsyncTask<String, Integer, newCustomers> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetNewCustomerByGuidAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface priceitemsInterface){
            newCustomersInterface = priceitemsInterface;
        }

        @Override
        protected newCustomers doInBackground(String... strings) {
            return newCustomersInterface.getNewCustomerByGuid(strings[0]);
        }
    }

    private class GetNotSendCountByCustomerCodeAsyncTask extends AsyncTask<String, Integer, Integer> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetNotSendCountByCustomerCodeAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface pricesInterface){
            newCustomersInterface = pricesInterface;
        }

        /**
         * CustomerCodes[0] is the only element read, and the second interface argument is always
         * 0.
         */
        @Override
        protected Integer doInBackground(String... CustomerCodes) {
            return newCustomersInterface.newCustomersNotSendByCustomerCodeCount(CustomerCodes[0], 0);
        }
    }

    private class GetNewCustomersBySendAsyncTask extends AsyncTask<Integer, Integer, List<newCustomers>> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetNewCustomersBySendAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface pricesInterface){
            newCustomersInterface = pricesInterface;
        }

        @Override
        protected List<newCustomers> doInBackground(Integer... integers) {
            return newCustomersInterface.getNewCustomersBySend(integers[0]);
        }
    }

    private class GetNotSendIdsListAsyncTask extends AsyncTask<String, Integer, List<Integer>> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetNotSendIdsListAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface pricesInterface){
            newCustomersInterface = pricesInterface;
        }

        @Override
        protected List<Integer> doInBackground(String... strings) {
           // Integer.parseInt rejects decimals, so "1.0" would throw NumberFormatException and the
           // outer method would return null.
           int status = Integer.parseInt(strings[0]);

            return newCustomersInterface.getNotSendIdsList(status, strings[1], strings[2]);
        }
    }

    private class GetNotSendIdsList2AsyncTask extends AsyncTask<Integer, Integer, List<Integer>> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetNotSendIdsList2AsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface pricesInterface){
            newCustomersInterface = pricesInterface;
        }

        /**
         * Reads integers[0], which execute(status) in GetNotSendIdsInterfaceList2 supplies as its
         * only value.
         */
        @Override
        protected List<Integer> doInBackground(Integer... integers) {

            return newCustomersInterface.getNotSendIdsList2(integers[0]);
        }
    }

    private class GetIdNewCustomerSavedAsyncTask extends AsyncTask<String, Integer, Integer> {
        private com.evlevik.unoventas.interfaces.newCustomersInterface newCustomersInterface;

        private GetIdNewCustomerSavedAsyncTask(com.evlevik.unoventas.interfaces.newCustomersInterface priceitemsInterface){
            newCustomersInterface = priceitemsInterface;
        }

        @Override
        protected Integer doInBackground(String... strings) {
            // These are indices 2 and 3, not 7 and 8 as in GetIdNewCustomerAlreadySavedAsyncTask.
            // Passing one method's array layout to the other would parse the wrong field or throw.
            double latitud = Double.parseDouble(strings[2]);
            double longitud = Double.parseDouble(strings[3]);

            return newCustomersInterface.getIdNewCustomerSaved(strings[0], strings[1], latitud, longitud);
        }
    }
}
