/*
 * Wraps the myInfoInterface object from unoventasDB so callers can observe, write and read myInfo
 * rows. The constructor takes the interface and the LiveData from getAll once, and getallParams
 * keeps returning that same object. insert and update queue background tasks and return
 * immediately. The Get… readers run a task and wait on get(), so they hand back null or 0 when
 * anything goes wrong. The task classes are static and reach the database only through the
 * interface given to them.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.bd.unoventasDB;

import java.util.List;

public class myInfoRepo {
    private LiveData<List<myInfo>> allMyInfo;
    private com.evlevik.unoventas.interfaces.myInfoInterface myInfoInterface;

    public myInfoRepo(Application application){
        unoventasDB db = unoventasDB.getAppDatabase(application);
        myInfoInterface = db.myInfoInterface();
        allMyInfo = myInfoInterface.getAll();
    }

    /**
     * Queued on AsyncTask's shared serial executor, so writes issued in order reach the interface
     * in that order. Nothing reports back whether the insert succeeded.
     */
    public void insert(myInfo entry){
        new InsertmyInfoAsyncTask(myInfoInterface).execute(entry);
    }

    public void update(myInfo entry){
        new UpdateMyInfoAsyncTask(myInfoInterface).execute(entry);
    }

    public void delete(myInfo entry){

    }


    /**
     * Runs nukeTable synchronously on whatever thread calls it, not through a task.
     */
    public void deleteAllMyInfoInterface(){
        myInfoInterface.nukeTable();
    }


    public  LiveData<List<myInfo>> getallParams(){
        return allMyInfo;
    }



    /**
     * Blocks until GetAllMyInfoInterfaceAsyncTask finishes. An interrupted wait and an exception
     * raised in getAllMyInfo both end in the empty catch, and the method returns null.
     */
    public List<myInfo> GetAllMyInfoInterfaceList(){
        List<myInfo> list = null;

        try {
            list = new GetAllMyInfoInterfaceAsyncTask(myInfoInterface).execute().get();
        } catch (Exception e) {

        }

        return list;
    }


    /**
     * Returns a list for the id, while GetMyInfoByIdInterface below returns a single object. Both
     * pass id to their task, which reads it as integers[0].
     */
    public List<myInfo> GetMyInfoByIdInterfaceList(int id){
        List<myInfo> list = null;

        try {
            list = new GetMyInfoListByIdAsyncTask(myInfoInterface).execute(id).get();
        } catch (Exception e) {

        }

        return list;
    }

    /**
     * A null result from myInfoCount would throw while unboxing inside the try and leave number at
     * 0. That is the same value returned for a real count of zero or for any failure.
     */
    public int GetMyInfoInterfaceCount(){
        int number = 0;

        try{
            number = new GetCountAsyncTask(myInfoInterface).execute().get();
        }catch (Exception e){

        }

        return number;
    }

    /**
     * Yields null either when getMyInfoById gives null or when the task fails, so callers must
     * check before use.
     */
    public myInfo GetMyInfoByIdInterface(int id){
        myInfo my = null;

        try {
            my = new GetMyInfoByIdAsyncTask(myInfoInterface).execute(id).get();
        } catch (Exception e) {

        }

        return my;
    }

    private static class InsertmyInfoAsyncTask extends AsyncTask<myInfo, Void, Void> {
        private com.evlevik.unoventas.interfaces.myInfoInterface myInfoInterface;

        private InsertmyInfoAsyncTask(com.evlevik.unoventas.interfaces.myInfoInterface entry){
            myInfoInterface = entry;
        }

        /**
         * Reads just myInfo[0], matching the single entry that insert passes to execute.
         */
        @Override
        protected Void doInBackground(myInfo... myInfo) {
            myInfoInterface.insert(myInfo[0]);
            return null;
        }
    }

    private static class UpdateMyInfoAsyncTask extends AsyncTask<myInfo, Void, Void> {
        private com.evlevik.unoventas.interfaces.myInfoInterface myInfoInterface;

        private UpdateMyInfoAsyncTask(com.evlevik.unoventas.interfaces.myInfoInterface entry){
            myInfoInterface = entry;
        }

        @Override
        protected Void doInBackground(myInfo... myInfos) {
            myInfoInterface.update(myInfos[0]);
            return null;
        }
    }


    private static class GetAllMyInfoInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<myInfo>> {
        private com.evlevik.unoventas.interfaces.myInfoInterface myInfoInterface;

        private GetAllMyInfoInterfaceAsyncTask(com.evlevik.unoventas.interfaces.myInfoInterface myInfoInter){
            myInfoInterface = myInfoInter;
        }

        /**
         * integers is unused, because GetAllMyInfoInterfaceList calls execute() with no arguments.
         */
        @Override
        protected List<myInfo> doInBackground(Integer... integers) {
            return myInfoInterface.getAllMyInfo();
        }
    }

    private static class GetMyInfoListByIdAsyncTask extends AsyncTask<Integer, Integer, List<myInfo>> {
        private com.evlevik.unoventas.interfaces.myInfoInterface myInfoInterface;

        private GetMyInfoListByIdAsyncTask(com.evlevik.unoventas.interfaces.myInfoInterface myInfoInter){
            myInfoInterface = myInfoInter;
        }

        @Override
        protected List<myInfo> doInBackground(Integer... integers) {
            return myInfoInterface.getMyInfoListById(integers[0]);
        }
    }


    private static class GetMyInfoByIdAsyncTask extends AsyncTask<Integer, Integer, myInfo> {
        private com.evlevik.unoventas.interfaces.myInfoInterface myInfoInterface;

        private GetMyInfoByIdAsyncTask(com.evlevik.unoventas.interfaces.myInfoInterface myInfoInter){
            myInfoInterface = myInfoInter;
        }

        @Override
        protected myInfo doInBackground(Integer... integers) {
            return myInfoInterface.getMyInfoById(integers[0]);
        }
    }


    private static class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private com.evlevik.unoventas.interfaces.myInfoInterface myInfoInterface;

        private  GetCountAsyncTask(com.evlevik.unoventas.interfaces.myInfoInterface myInfoInterf){
            myInfoInterface = myInfoInterf;
        }

        @Override
        protected Integer doInBackground(Integer... integers) {
            return myInfoInterface.myInfoCount();
        }
    }
}
