/*
 * Sits between callers and the params DAO and pushes DAO calls onto AsyncTasks. Insert and update
 * queue their task and return. The list and count methods block on get() for the result and fall
 * back to null or 0 when the task fails. Unlike in ordersRepo and notificationsRepo, the task
 * classes here are static nested classes, so each carries only the DAO passed to it and no
 * reference to the repository.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.params;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.paramsInterface;

import java.util.List;

public class paramsRepo {
    private paramsInterface paramsInterface;
    private LiveData<List<params>> mParams;

    /**
     * Resolves the DAO and starts the getAll LiveData once. getallParams always returns that same
     * instance.
     */
    public paramsRepo(Application application){
        unoventasDB db = unoventasDB.getAppDatabase(application);
        paramsInterface = db.paramsInterface();
        mParams = paramsInterface.getAll();
    }
    /**
     * Returns before the insert happens. A get()-based read started afterwards runs after it on
     * AsyncTask's serial executor.
     */
    public void insert(params m){
        new InsertParamsAsyncTask(paramsInterface).execute(m);
    };
    public void update(params m){
        new UpdateParamsAsyncTask(paramsInterface).execute(m);

    };
    public void delete(params m){};

    /**
     * Runs nukeTable on the calling thread, not through a task like insert and update.
     */
    public void deleteAllParamsInterface (){paramsInterface.nukeTable();}

    public  LiveData<List<params>> getallParams(){
        return  mParams;
    }

    /**
     * Blocks until getAllParams returns. Returns null rather than an empty list if the task fails.
     */
    public List<params> GetAllParamsInterfaceList(){
        List<params> paramsList = null;

        try{
            paramsList = new GetAllParamsInterfaceAsyncTask(paramsInterface).execute().get();
        }catch (Exception e){

        }
        return paramsList;
    }

    /**
     * Returns a list, so a name may match several rows or none. Null means the task failed.
     */
    public List<params> GetParamsByNameInterfaceList(String name){
        List<params> paramsList = null;

        try{
            paramsList = new GetParamsByNameAsyncTask(paramsInterface).execute(name).get();
        }catch (Exception e){

        }
        return paramsList;
    }

    /**
     * Returns 0 both for an empty table and for a failed or interrupted count task.
     */
    public int GetParamsInterfaceCount(){
        int x=0;
        try {
            x = new GetCountAsyncTask(paramsInterface).execute().get();
        }catch (Exception e){

        }
        return x;
    }

    private static class InsertParamsAsyncTask extends AsyncTask<params,Void,Void> {
        private paramsInterface paramsInterface;

        private InsertParamsAsyncTask(paramsInterface paramsInterface){
            this.paramsInterface = paramsInterface;
        }
        @Override
        protected Void doInBackground(params... params) {
            // Only params[0] is written. Inside this method the vararg named params shadows the
            // params type name.
            paramsInterface.insert(params[0]);
            return null;
        }
    }

    private static class UpdateParamsAsyncTask extends AsyncTask<params,Void,Void>{
        private paramsInterface paramsInterface;
        private UpdateParamsAsyncTask(paramsInterface paramsInterface){
            this.paramsInterface = paramsInterface;
        }
        @Override
        protected Void doInBackground(params... params) {
            paramsInterface.update(params[0]);
            return null;
        }
    }

    private static class GetAllParamsInterfaceAsyncTask extends AsyncTask<Integer,Integer, List<params>>{
        private paramsInterface paramsInterface;

        private GetAllParamsInterfaceAsyncTask(paramsInterface paramsInterface){
            this.paramsInterface = paramsInterface;
        }

        @Override
        protected List<params> doInBackground(Integer... integers) {
            return paramsInterface.getAllParams();
        }
    }

    private static class GetParamsByNameAsyncTask extends AsyncTask<String,Integer, List<params>>{
        private paramsInterface paramsInterface;

        private GetParamsByNameAsyncTask(paramsInterface paramsInterface){
            this.paramsInterface = paramsInterface;
        }

        @Override
        protected List<params> doInBackground(String... strings) {
            return paramsInterface.getParamsByName(strings[0]);
        }
    }

    /**
     * Declared with Integer input but run with no arguments, because the count query takes none.
     */
    private static class GetCountAsyncTask extends AsyncTask<Integer,Integer,Integer>{
      private paramsInterface paramsInterface;
      private GetCountAsyncTask(paramsInterface paramsInterface){
          this.paramsInterface = paramsInterface;
      }


        @Override
        protected Integer doInBackground(Integer... integers) {
            return paramsInterface.paramsCount();
        }
    }

}
