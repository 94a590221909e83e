/*
 * Wraps the dueToCharge DAO. The constructor stores the DAO in a static field and caches its
 * getAll LiveData. Writes run on AsyncTasks that are not awaited, and the query methods block on
 * execute().get(), returning null or zero when the query throws. Because the field is static, all
 * instances and the static GetDueByIdInterface share whichever DAO the most recently built
 * repository stored. One instance must be constructed before that static method is used. The
 * nested tasks are static and receive the DAO through their constructors.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.dueToCharge;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.dueToChargeInterface;

import java.util.List;

public class dueToChargeRepo
{

    private static dueToChargeInterface dueToChargeInterface;
    // Cached objects
    private LiveData<List<dueToCharge>>mDueToCharge;

    public dueToChargeRepo(Application application) {
        unoventasDB db = unoventasDB.getAppDatabase(application);
        dueToChargeInterface = db.dueToChargeInterface();
        // Cached once; getallParams returns this same LiveData each time.
        mDueToCharge = dueToChargeInterface.getAll();
    }

    public LiveData<List<dueToCharge>> getallParams()
    {
        return mDueToCharge;
    }

    public void insert(dueToCharge item) {
        // A new task is created on each call because an AsyncTask runs only once; the method
        // returns before the row is written.
        new InsertdueToChargeAsyncTask(dueToChargeInterface).execute(item);
    }

    public void update(dueToCharge item) {
        new UpdatedueToChargeAsyncTask(dueToChargeInterface).execute(item);
    }

    public void delete(dueToCharge item) {
    }

    private static class InsertdueToChargeAsyncTask extends AsyncTask<dueToCharge, Void, Void> {

        private dueToChargeInterface dueToChargeInterface;

        private InsertdueToChargeAsyncTask(com.evlevik.unoventas.interfaces.dueToChargeInterface dueToChargeInterface) {this.dueToChargeInterface = dueToChargeInterface;}

        @Override
        protected Void doInBackground(final dueToCharge... params) {
            dueToChargeInterface.insert(params[0]);
            return null;
        }
    }

    private static class UpdatedueToChargeAsyncTask extends AsyncTask<dueToCharge, Void, Void> {

        private dueToChargeInterface dueToChargeInterface;

        private UpdatedueToChargeAsyncTask(com.evlevik.unoventas.interfaces.dueToChargeInterface dueToChargeInterface) {this.dueToChargeInterface = dueToChargeInterface;}

        @Override
        protected Void doInBackground(final dueToCharge... params) {
            dueToChargeInterface.update(params[0]);
            return null;
        }
    }


    /**
     * Runs nukeTable directly on the calling thread, not in a task.
     */
    public void deleteAlldueToChargeInterface() { dueToChargeInterface.nukeTable(); }

    public List<dueToCharge> GetAlldueToChargeInterfaceList()
    {
        List<dueToCharge> items = null;
        try {
            items = new GetAlldueToChargeInterfaceAsyncTask(dueToChargeInterface).execute().get();
        }
        catch (Exception ex){}
        return  items;
    }

    /**
     * billNumber is boxed and read back as params[0] by the task. The result is a list, whereas
     * GetDueByIdInterface returns a single row.
     */
    public List<dueToCharge> GetdueToChargeByIdInterfaceList(int billNumber)
    {
        List<dueToCharge> items = null;
        try {
            items = new GetdueToChargeByIdAsyncTask(dueToChargeInterface).execute(billNumber).get();
        }
        catch (Exception ex){}
        return  items;
    }

    public int GetDueToChargeInterfaceCount()
    {
        int count = 0;
        try
        {
            // A failed query, or a null count unboxed into int inside the try, leaves 0.
            count =  new GetCountAsyncTask(dueToChargeInterface).execute().get();
        }
        catch (Exception ex){}
        return count;
    }

    /**
     * Reads the static DAO field. If no repository has been constructed, that field is null, the
     * task's call fails in the background, and the caught exception makes this return null.
     */
    public static dueToCharge GetDueByIdInterface(int idfd)
    {
        dueToCharge items = null;
        try {
            items = new GetDueByIdAsyncTask(dueToChargeInterface).execute(idfd).get();
        }
        catch (Exception ex){}
        return  items;
    }

    /**
     * Being static, the nested tasks hold no reference to a repository instance and use only the
     * DAO given to them.
     */
    private static class GetAlldueToChargeInterfaceAsyncTask extends AsyncTask<Integer,Integer, List<dueToCharge>> {

        private dueToChargeInterface dueToChargeInterface;

        private GetAlldueToChargeInterfaceAsyncTask(com.evlevik.unoventas.interfaces.dueToChargeInterface dueToChargeInterface) {
            this.dueToChargeInterface = dueToChargeInterface;
        }

        @Override
        protected List<dueToCharge> doInBackground(final Integer... params) {
            List<dueToCharge> itemsInterface = dueToChargeInterface.getAllDueToCharge();
            return itemsInterface;
        }
    }

    private static class GetdueToChargeByIdAsyncTask extends AsyncTask<Integer,Integer, List<dueToCharge>> {

        private dueToChargeInterface dueToChargeInterface;

        private GetdueToChargeByIdAsyncTask(com.evlevik.unoventas.interfaces.dueToChargeInterface dueToChargeInterface) {this.dueToChargeInterface = dueToChargeInterface;}

        @Override
        protected List<dueToCharge> doInBackground(final Integer... params) {
            // Reads only params[0]; the caller always passes exactly one id.
            List<dueToCharge> itemsInterface = dueToChargeInterface.getDueToChargeById(params[0]);
            return itemsInterface;
        }
    }



    private static class GetCountAsyncTask extends AsyncTask<Integer,Integer, Integer> {

        private dueToChargeInterface dueToChargeInterface;

        private GetCountAsyncTask(com.evlevik.unoventas.interfaces.dueToChargeInterface dueToChargeInterface) {
            this.dueToChargeInterface = dueToChargeInterface;
        }

        @Override
        protected Integer doInBackground(final Integer... params) {
            Integer itemsInterface = dueToChargeInterface.dueToChargeCount();
            return itemsInterface;
        }
    }

    private static class GetDueByIdAsyncTask extends AsyncTask<Integer,Integer, dueToCharge> {

        private dueToChargeInterface dueToChargeInterface;

        private GetDueByIdAsyncTask(com.evlevik.unoventas.interfaces.dueToChargeInterface dueToChargeInterface) {
            this.dueToChargeInterface = dueToChargeInterface;
        }

        @Override
        protected dueToCharge doInBackground(final Integer... params) {
            // Returns the single matching row, or whatever getDueById yields when none matches.
            dueToCharge itemsInterface = dueToChargeInterface.getDueById(params[0]);
            return itemsInterface;
        }
    }


}
