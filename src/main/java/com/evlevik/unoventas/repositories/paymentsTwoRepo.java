/*
 * Wraps the paymentsTwoInterface data-access object from unoventasDB so callers can read and
 * change paymentsTwo rows through AsyncTask background threads. Insert, update and delete start a
 * task and return at once, with no result and no signal when the write ends. Each query method
 * other than getallParams starts its own task and then blocks on get() until doInBackground
 * returns, so the caller gets a plain value; if that wait throws, the exception is discarded and
 * the method returns its preset default (null, 0 or an empty string). Several tasks take their
 * arguments as a String array, parse numbers out of it, and add a fixed 1 or 0 as an extra DAO
 * argument.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.paymentsTwoInterface;

import java.util.List;

public class paymentsTwoRepo {
    /**
     * Set once in the constructor and passed into every task's constructor, so all tasks query
     * through the same DAO instance.
     */
    private paymentsTwoInterface paymentsTwoInterface;

    /**
     * Fetched once at construction; getallParams hands out this same LiveData object on every call
     * instead of running a new query.
     */
    private LiveData<List<paymentsTwo>> mPaymentsTwo;

    public paymentsTwoRepo(Application appl) {
        // The repository needs an Application rather than an Activity context because the database
        // is obtained through it; the constructor must finish before any other method, since every
        // method uses the DAO assigned here.
        unoventasDB dbx = unoventasDB.getAppDatabase(appl);
        paymentsTwoInterface = dbx.paymentsTwoInterface();

        // getAll is called only here, so any number of observers share one query result.
        mPaymentsTwo = paymentsTwoInterface.getAll();
    }


    public void insert(paymentsTwo paymentsTwo) {
        // execute queues the task and returns at once; the row may not be written yet when this
        // method returns, and any failure inside the task is not reported back to the caller.
        new paymentsTwoRepo.InsertPaymentsTwoAsyncTask(paymentsTwoInterface).execute(paymentsTwo);
    }

    public void update(paymentsTwo paymentsTwo) {
        // Same fire-and-forget pattern as insert: the update runs on a background thread and the
        // caller is not told when it finishes.
        new paymentsTwoRepo.UpdatePaymentsTwoAsyncTask(paymentsTwoInterface).execute(paymentsTwo);
    }

    public void delete(paymentsTwo paymentsTwo) {
        // Same fire-and-forget pattern as insert and update.
        new paymentsTwoRepo.DeletePaymentsTwoAsyncTask(paymentsTwoInterface).execute(paymentsTwo);
    }

    public void deleteAllPaymentsTwoInterface() {
        // Unlike the other writes, this calls the DAO directly, so the table is cleared on the
        // caller's own thread before the method returns.
        paymentsTwoInterface.nukeTable();
    }

    public LiveData<List<paymentsTwo>> getallParams() {
        // No query runs here; the value was fixed by the constructor.
        return mPaymentsTwo;
    }

    public List<paymentsTwo> GetAllPaymentsTwoInterfaceList() {

        // Stays null if the wait is interrupted or the task throws, so callers must handle null as
        // well as an empty list.
        List<paymentsTwo> staggeredGetAllPaymentsTwoInterfaceReturn = null;
        try {
            // execute() starts the task and get() blocks the calling thread until doInBackground
            // has returned its list.
            staggeredGetAllPaymentsTwoInterfaceReturn = new GetAllPaymentsTwoInterfaceAsyncTask(paymentsTwoInterface).execute().get();
        } catch (Exception e) {

        }
        return staggeredGetAllPaymentsTwoInterfaceReturn;
    }

    public List<paymentsTwo> GetPaymentsTwoByIdInterfaceList(int idx) {

        List<paymentsTwo> staggeredGetPaymentsTwoByIdInterfaceReturn = null;
        try {
            // The int idx is boxed into the Integer varargs that GetPaymentsTwoByIdAsyncTask reads
            // as element 0.
            staggeredGetPaymentsTwoByIdInterfaceReturn = new GetPaymentsTwoByIdAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetPaymentsTwoByIdInterfaceReturn;
    }

    public List<paymentsTwo> GetPaymentsTwoByGuidInterfaceList(String idx) {

        List<paymentsTwo> staggeredGetPaymentsTwoByGuidInterfaceReturn = null;
        try {
            // The guid string becomes element 0 of the task's varargs; any further work waits on
            // get().
            staggeredGetPaymentsTwoByGuidInterfaceReturn = new GetPaymentsTwoByGuidAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetPaymentsTwoByGuidInterfaceReturn;
    }

    public List<String> GetPaymentsTwoByDateInterfaceList(String idx) {

        List<String> staggeredGetPaymentsTwoByDateInterfaceReturn = null;
        try {
            // The task adds a fixed second argument of 1 before calling the DAO, so callers pass
            // only the date string.
            staggeredGetPaymentsTwoByDateInterfaceReturn = new GetPaymentsTwoByDateAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetPaymentsTwoByDateInterfaceReturn;
    }

    public int GetPaymentsTwoInterfaceCount() {

        // If the task yields a null Integer, unboxing it throws inside the try, so the method
        // still returns 0.
        int staggeredGetCountInterface = 0;
        try {
            staggeredGetCountInterface = new GetCountAsyncTask(paymentsTwoInterface).execute().get();
        } catch (Exception e) {

        }
        return staggeredGetCountInterface;
    }


    /**
     * ids must hold at least two strings; elements 0 and 1 go to the DAO with a fixed third
     * argument of 1, and a shorter array throws in the background, which leaves 0 as the result.
     */
    public int GetCustomerAlreadyPayInterfaceCount(String[] ids) {

        int staggeredGet3ValInterface = 0;
        try {
            staggeredGet3ValInterface = new GetCustomerAlreadyPayAsyncTask(paymentsTwoInterface).execute(ids).get();
        } catch (Exception e) {

        }
        return staggeredGet3ValInterface;
    }

    public String GetDatePayNotSendInterfaceCount(String[] ids) {

        // Starts as an empty string, but if the task completes with null, null is assigned and
        // returned, so callers can see either "" or null.
        String staggeredGet4ValInterface = "";
        try {
            staggeredGet4ValInterface = new GetDatePayNotSendAsyncTask(paymentsTwoInterface).execute(ids).get();
        } catch (Exception e) {

        }
        return staggeredGet4ValInterface;
    }

    /**
     * Same contract as GetDatePayNotSendInterfaceCount: ids[0] and ids[1] plus a fixed 1,
     * returning "" on failure or whatever string the DAO produced, including null.
     */
    public String GetDatePaySendInterfaceCount(String[] ids) {

        String staggeredGetDatePaySendInterface = "";
        try {
            staggeredGetDatePaySendInterface = new GetDatePaySendAsyncTask(paymentsTwoInterface).execute(ids).get();
        } catch (Exception e) {

        }
        return staggeredGetDatePaySendInterface;
    }

    /**
     * Only idx comes from the caller; the task supplies the fixed values 0 and 1 as the other two
     * DAO arguments.
     */
    public double GetCustomerPaysInterface(String idx) {

        // A null Double from the task fails unboxing inside the try, so 0 is returned in that
        // case.
        double staggeredGetCustomerPaysInterfaceVal = 0;
        try {
            staggeredGetCustomerPaysInterfaceVal = new GetCustomerPaysAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetCustomerPaysInterfaceVal;
    }

    /**
     * ids[0] is passed through as text and ids[1] must be a decimal string, for example {"g1",
     * "150.5"} queries with 150.5; a value that does not parse throws in the background and the
     * method returns 0.
     */
    public int GetIdPaymentInterface(String[] ids) {

        int staggeredGetIdPayment = 0;
        try {
            staggeredGetIdPayment = new GetIdPaymentAsyncTask(paymentsTwoInterface).execute(ids).get();
        } catch (Exception e) {

        }
        return staggeredGetIdPayment;
    }

    public paymentsTwo GetPaymentByIdInterface(int idx) {

        // Null unless the task completes and the DAO returns a row.
        paymentsTwo staggeredGetPaymentsTwoByIdInterfaceReturn = null;
        try {
            staggeredGetPaymentsTwoByIdInterfaceReturn = new GetPaymentByIdAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetPaymentsTwoByIdInterfaceReturn;
    }

    public paymentsTwo GetPaymentByGuidInterface(String idx) {

        paymentsTwo staggeredGetPaymentsTwoByGuidInterfaceReturn = null;
        try {
            // A failed wait leaves null, the same value a caller sees when the DAO finds nothing.
            staggeredGetPaymentsTwoByGuidInterfaceReturn = new GetPaymentByGuidAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetPaymentsTwoByGuidInterfaceReturn;
    }

    public int GetPaymentsTwoNotSendInterfaceCount(int idx) {

        // Returns 0 both when the count is zero and when the task fails, so the two cases cannot
        // be told apart here.
        int staggeredGetCountNotSendPaysInterface = 0;
        try {
            staggeredGetCountNotSendPaysInterface = new GetCountNotSendPaysAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetCountNotSendPaysInterface;
    }

    public int GetVisitedInterfaceCount(String guidVisit) {

        int staggeredGetVisitedInterface = 0;
        try {
            // guidVisit is the only caller-supplied value; the task appends a fixed 1.
            staggeredGetVisitedInterface = new GetVisitedAsyncTask(paymentsTwoInterface).execute(guidVisit).get();
        } catch (Exception e) {

        }
        return staggeredGetVisitedInterface;
    }

    public double GetVisitedValueInterface(String guidVisit) {

        double staggeredGetVisitedValueInterface = 0;
        try {
            // As in GetVisitedInterfaceCount, the task adds a fixed 1; a failed wait or null
            // result gives 0.
            staggeredGetVisitedValueInterface = new GetVisitedValueAsyncTask(paymentsTwoInterface).execute(guidVisit).get();
        } catch (Exception e) {

        }
        return staggeredGetVisitedValueInterface;
    }

    public List<paymentsTwo> GetPaymentsTwoBySendInterfaceList(int idx) {

        List<paymentsTwo> staggeredGetPaymentsTwoBySendInterfaceReturn = null;
        try {
            // The int filter is boxed into element 0 of the task's Integer varargs.
            staggeredGetPaymentsTwoBySendInterfaceReturn = new GetPaymentsTwoBySendInterfaceAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetPaymentsTwoBySendInterfaceReturn;
    }

    /**
     * ids needs three elements: ids[0] must parse as an int, for example {"12", "a", "b"} passes
     * 12, "a" and "b"; a non-numeric first element or a shorter array throws in the background and
     * the method returns null.
     */
    public List<Integer> GetNotSendIdsInterfaceList(String[] ids) {

        List<Integer> staggeredGetNotSendIdsInterfaceReturn = null;
        try {
            staggeredGetNotSendIdsInterfaceReturn = new GetNotSendIdsListAsyncTask(paymentsTwoInterface).execute(ids).get();
        } catch (Exception e) {

        }
        return staggeredGetNotSendIdsInterfaceReturn;
    }

    /**
     * Takes a boxed Integer and forwards it unchanged as element 0 to the task.
     */
    public List<Integer> GetNotSendIdsInterfaceList2(Integer idx) {

        List<Integer> staggeredGetNotSendIdsInterfaceReturn = null;
        try {
            staggeredGetNotSendIdsInterfaceReturn = new GetNotSendIdsList2AsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetNotSendIdsInterfaceReturn;
    }

    public paymentsTwo GetPaymentByIdWebInterface(int idx) {

        paymentsTwo staggeredGetPaymentsByIdWebInterfaceReturn = null;
        try {
            // Same blocking pattern as GetPaymentByIdInterface, but the task calls
            // getPaymentByIdWeb.
            staggeredGetPaymentsByIdWebInterfaceReturn = new GetPaymentByIdWebAsyncTask(paymentsTwoInterface).execute(idx).get();
        } catch (Exception e) {

        }
        return staggeredGetPaymentsByIdWebInterfaceReturn;
    }

    /**
     * ids needs three elements: ids[0] and ids[1] are passed as text and ids[2] must parse as a
     * double, for example {"a", "b", "20"} passes 20.0; a parse failure or short array yields 0.
     */
    public int GetIdPaymentSavedInterface(String[] ids) {

        int staggeredGetIdPaymentSaved = 0;
        try {
            staggeredGetIdPaymentSaved = new GetIdPaymentSavedAsyncTask(paymentsTwoInterface).execute(ids).get();
        } catch (Exception e) {

        }
        return staggeredGetIdPaymentSaved;
    }

    /**
     * Writes only the first element of the varargs; extra arguments given to execute are ignored,
     * and an empty call throws in the background.
     */
    private class InsertPaymentsTwoAsyncTask extends AsyncTask<paymentsTwo, Void, Void> {
        private paymentsTwoInterface paymentsIntf;

        /**
         * Receives the repository's DAO, so each task instance needs no other state.
         */
        private InsertPaymentsTwoAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Void doInBackground(paymentsTwo... paymentsTwos) {
            paymentsIntf.insert(paymentsTwos[0]);

            return null;
        }
    }

    /**
     * Like the insert task, only the first element is updated.
     */
    private class UpdatePaymentsTwoAsyncTask extends AsyncTask<paymentsTwo, Void, Void> {
        private paymentsTwoInterface paymentsIntf;

        private UpdatePaymentsTwoAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Void doInBackground(paymentsTwo... paymentsTwos) {
            paymentsIntf.update(paymentsTwos[0]);

            return null;
        }
    }

    /**
     * Like the insert task, only the first element is deleted.
     */
    private class DeletePaymentsTwoAsyncTask extends AsyncTask<paymentsTwo, Void, Void> {
        private paymentsTwoInterface paymentsIntf;

        private DeletePaymentsTwoAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Void doInBackground(paymentsTwo... paymentsTwos) {
            paymentsIntf.delete(paymentsTwos[0]);
            return null;
        }
    }

    /**
     * The Integer progress type is never published; the task only returns its list.
     */
    private class GetPaymentsTwoByIdAsyncTask extends AsyncTask<Integer, Integer, List<paymentsTwo>> {
        private paymentsTwoInterface paymentsIntf;

        private GetPaymentsTwoByIdAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected List<paymentsTwo> doInBackground(Integer... paymentsTwos) {

            return paymentsIntf.getPaymentsTwoById(paymentsTwos[0]);
        }
    }

    /**
     * Reads only the first String; more arguments are ignored.
     */
    private class GetPaymentsTwoByGuidAsyncTask extends AsyncTask<String, Integer, List<paymentsTwo>> {
        private paymentsTwoInterface paymentsIntf;

        private GetPaymentsTwoByGuidAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected List<paymentsTwo> doInBackground(String... paymentsTwos) {

            return paymentsIntf.getPaymentsTwoByGuid(paymentsTwos[0]);
        }
    }

    private class GetPaymentsTwoByDateAsyncTask extends AsyncTask<String, Integer, List<String>> {
        private paymentsTwoInterface paymentsIntf;

        private GetPaymentsTwoByDateAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected List<String> doInBackground(String... paymentsTwos) {

            // The second DAO argument is always the fixed value 1, not something the caller
            // chooses.
            return paymentsIntf.getPaymentsTwoByDate(paymentsTwos[0], 1);
        }
    }

    /**
     * The Integer params type is unused; GetAllPaymentsTwoInterfaceList calls execute() with no
     * arguments.
     */
    private class GetAllPaymentsTwoInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<paymentsTwo>> {
        private paymentsTwoInterface paymentsIntf;

        private GetAllPaymentsTwoInterfaceAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected List<paymentsTwo> doInBackground(Integer... paymentsTwos) {

            return paymentsIntf.getAllPaymentsTwo();
        }
    }

    /**
     * Also run with no arguments; the Integer result is unboxed by GetPaymentsTwoInterfaceCount.
     */
    private class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private paymentsTwoInterface paymentsIntf;

        private GetCountAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Integer doInBackground(Integer... paymentsTwos) {

            return paymentsIntf.paymentsTwoCount();
        }
    }

    private class GetCustomerAlreadyPayAsyncTask extends AsyncTask<String, Integer, Integer> {
        private paymentsTwoInterface paymentsIntf;

        private GetCustomerAlreadyPayAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Integer doInBackground(String... paymentsTwos) {

            // Requires at least two strings in the array; the third DAO argument is fixed at 1.
            return paymentsIntf.getCustomerAlreadyPay(paymentsTwos[0], paymentsTwos[1], 1);
        }
    }

    private class GetDatePayNotSendAsyncTask extends AsyncTask<String, Integer, String> {
        private paymentsTwoInterface paymentsIntf;

        private GetDatePayNotSendAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected String doInBackground(String... paymentsTwos) {

            // Same argument layout as GetCustomerAlreadyPayAsyncTask, returning a String instead
            // of a count.
            return paymentsIntf.getDatePayNotSend(paymentsTwos[0], paymentsTwos[1], 1);
        }
    }

    private class GetDatePaySendAsyncTask extends AsyncTask<String, Integer, String> {
        private paymentsTwoInterface paymentsIntf;

        private GetDatePaySendAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected String doInBackground(String... paymentsTwos) {

            // Mirrors GetDatePayNotSendAsyncTask with the same fixed 1, calling getDatePaySend
            // instead.
            return paymentsIntf.getDatePaySend(paymentsTwos[0], paymentsTwos[1], 1);
        }
    }

    private class GetCustomerPaysAsyncTask extends AsyncTask<String, Integer, Double> {
        private paymentsTwoInterface paymentsIntf;

        private GetCustomerPaysAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Double doInBackground(String... paymentsTwos) {

            // Uses only the first string and supplies 0 and 1 as the remaining DAO arguments.
            return paymentsIntf.getCustomerPays(paymentsTwos[0], 0, 1);
        }
    }

    private class GetIdPaymentAsyncTask extends AsyncTask<String, Integer, Integer> {
        private paymentsTwoInterface paymentsIntf;

        private GetIdPaymentAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Integer doInBackground(String... paymentsTwos) {
            // Parsing happens here on the background thread, so a malformed amount surfaces from
            // get() in GetIdPaymentInterface and is discarded there.
            double payed = Double.parseDouble(paymentsTwos[1]);

            return paymentsIntf.getIdPayment(paymentsTwos[0], payed);
        }
    }

    private class GetPaymentByIdAsyncTask extends AsyncTask<Integer, Integer, paymentsTwo> {
        private paymentsTwoInterface paymentsIntf;

        private GetPaymentByIdAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected paymentsTwo doInBackground(Integer... paymentsTwos) {

            // A single row is returned, unlike GetPaymentsTwoByIdAsyncTask, which returns a list
            // for the same kind of key.
            return paymentsIntf.getPaymentById(paymentsTwos[0]);
        }
    }

    private class GetPaymentByGuidAsyncTask extends AsyncTask<String, Integer, paymentsTwo> {
        private paymentsTwoInterface paymentsIntf;

        private GetPaymentByGuidAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected paymentsTwo doInBackground(String... paymentsTwos) {

            // Returns one row for the guid, against the list returned by
            // GetPaymentsTwoByGuidAsyncTask.
            return paymentsIntf.getPaymentByGuid(paymentsTwos[0]);
        }
    }

    private class GetCountNotSendPaysAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private paymentsTwoInterface paymentsIntf;

        private GetCountNotSendPaysAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Integer doInBackground(Integer... paymentsTwos) {

            // Passes the caller's int unchanged; there is no fixed extra argument here.
            return paymentsIntf.getCountNotSendPays(paymentsTwos[0]);
        }
    }

    private class GetVisitedAsyncTask extends AsyncTask<String, Integer, Integer> {
        private paymentsTwoInterface paymentsIntf;

        private GetVisitedAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Integer doInBackground(String... paymentsTwos) {

            // The DAO's second argument is fixed at 1.
            return paymentsIntf.getVisited(paymentsTwos[0], 1);
        }
    }

    private class GetVisitedValueAsyncTask extends AsyncTask<String, Integer, Double> {
        private paymentsTwoInterface paymentsIntf;

        private GetVisitedValueAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Double doInBackground(String... paymentsTwos) {

            // Same fixed 1 as GetVisitedAsyncTask, but the DAO returns a Double.
            return paymentsIntf.getVisitedValue(paymentsTwos[0], 1);
        }
    }

    private class GetPaymentsTwoBySendInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<paymentsTwo>> {
        private paymentsTwoInterface paymentsIntf;

        private GetPaymentsTwoBySendInterfaceAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected List<paymentsTwo> doInBackground(Integer... paymentsTwos) {

            // Forwards only the first Integer to getPaymentsTwoBySend.
            return paymentsIntf.getPaymentsTwoBySend(paymentsTwos[0]);
        }
    }

    private class GetNotSendIdsListAsyncTask extends AsyncTask<String, Integer, List<Integer>> {
        private paymentsTwoInterface paymentsIntf;

        private GetNotSendIdsListAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected List<Integer> doInBackground(String... paymentsTwos) {
            // Integer.parseInt throws on non-numeric text, for example "12a"; that exception
            // reaches GetNotSendIdsInterfaceList through get() and leaves its result null.
            int idInt = Integer.parseInt(paymentsTwos[0]);
            return paymentsIntf.getNotSendIdsList(idInt, paymentsTwos[1], paymentsTwos[2]);
        }
    }


    private class GetNotSendIdsList2AsyncTask extends AsyncTask<Integer, Integer, List<Integer>> {
        private paymentsTwoInterface paymentsIntf;

        private GetNotSendIdsList2AsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected List<Integer> doInBackground(Integer... paymentsTwos) {
            // Unlike GetNotSendIdsListAsyncTask, takes a single Integer and does no parsing.
            return paymentsIntf.getNotSendIdsList2(paymentsTwos[0]);
        }
    }

    private class GetPaymentByIdWebAsyncTask extends AsyncTask<Integer, Integer, paymentsTwo> {
        private paymentsTwoInterface paymentsIntf;

        private GetPaymentByIdWebAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected paymentsTwo doInBackground(Integer... paymentsTwos) {
            // Takes one Integer key and returns a single row or whatever the DAO yields.
            return paymentsIntf.getPaymentByIdWeb(paymentsTwos[0]);
        }
    }

    private class GetIdPaymentSavedAsyncTask extends AsyncTask<String, Integer, Integer> {
        private paymentsTwoInterface paymentsIntf;

        private GetIdPaymentSavedAsyncTask(paymentsTwoInterface ciintface) {
            this.paymentsIntf = ciintface;
        }

        @Override
        protected Integer doInBackground(String... paymentsTwos) {
            // The third string is parsed as a double, for example "20" becomes 20.0, while the
            // first two are passed through as text.
            double valaux = Double.parseDouble(paymentsTwos[2]);
            return paymentsIntf.getIdPaymentSaved(paymentsTwos[0], paymentsTwos[1], valaux);
        }
    }

}
