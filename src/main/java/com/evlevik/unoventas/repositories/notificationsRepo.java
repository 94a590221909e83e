/*
 * Wraps the notifications DAO from the database returned by unoventasDB.getAppDatabase and runs
 * each DAO call inside a short-lived AsyncTask. Insert and update queue their task and return at
 * once. The read methods start a task and then block on get() until the background query finishes,
 * so callers receive a plain value while the calling thread waits. Each task receives the DAO
 * through its constructor and keeps its own reference to it.
 */
package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.notifications;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.notificationsInterface;

import java.util.List;

public class notificationsRepo {
    private notificationsInterface notificationsInterface;
    private LiveData<List<notifications>> mNotificatons;

    /**
     * Resolves the DAO that every task below uses. It also starts the getAll LiveData query once
     * and stores the result in mNotificatons.
     */
    public notificationsRepo(Application application){
        unoventasDB db = unoventasDB.getAppDatabase(application);
        notificationsInterface = db.notificationsInterface();
        mNotificatons = notificationsInterface.getAll();
    }
    /**
     * Returns before the row is written. execute() runs tasks on AsyncTask's serial executor, so
     * any get()-based read started after this call runs after the insert.
     */
    public void insert(notifications n){
        new notificationsRepo.InsertNotificationsAsyncTask(notificationsInterface).execute(n);
    };
    public void update(notifications n){
        new notificationsRepo.UpdateNotificationsAsyncTask(notificationsInterface).execute(n);

    };
    public void delete(notifications n){};

    /**
     * Blocks until the count task finishes. The exception is swallowed and 0 is returned if the
     * task throws, is interrupted, or yields a null Integer that fails to unbox, so 0 can also
     * mean failure.
     */
    public int GetNotificationsStatusInterfaceCount(int status){
        int x=0;
        try {
            x = new notificationsRepo.GetStatusCountAsyncTask(notificationsInterface).execute(status).get();
        }catch (Exception e){

        }
        return x;
    }

    /**
     * Returns null, not an empty list, when the query task fails, so callers must check for null
     * before iterating.
     */
    public List<notifications> GetNotificationsByStatusInterfaceList(int status){
        List<notifications> notificationsList = null;

        try{
            notificationsList = new GetNotificationsByStatusAsyncTask(notificationsInterface).execute(status).get();
        }catch (Exception e){

        }
        return notificationsList;
    }

    /**
     * Returns null if the lookup task throws or is interrupted. Callers cannot tell that case
     * apart from a null result returned by the DAO.
     */
    public notifications GetNotificationsByIdInterface(int id){
        notifications n = null;

        try{
            n = new GetNotificationsByIdAsyncTask(notificationsInterface).execute(id).get();
        }catch (Exception e){

        }
        return n;
    }

    private class InsertNotificationsAsyncTask extends AsyncTask<notifications,Void,Void> {
        private notificationsInterface notificationsInterface;

        private InsertNotificationsAsyncTask(notificationsInterface notificationsInterface){
            this.notificationsInterface = notificationsInterface;
        }
        @Override
        protected Void doInBackground(notifications... notifications) {
            // Only the first vararg element is written and any extra arguments are ignored.
            // Calling execute() with no argument would throw ArrayIndexOutOfBoundsException on the
            // background thread.
            notificationsInterface.insert(notifications[0]);
            return null;
        }
    }

    private class UpdateNotificationsAsyncTask extends AsyncTask<notifications,Void,Void>{
        private notificationsInterface notificationsInterface;
        private UpdateNotificationsAsyncTask(notificationsInterface notificationsInterface){
            this.notificationsInterface = notificationsInterface;
        }
        @Override
        protected Void doInBackground(notifications... notifications) {
            notificationsInterface.update(notifications[0]);
            return null;
        }
    }

    private class GetStatusCountAsyncTask extends AsyncTask<Integer,Integer,Integer>{
        private notificationsInterface notificationsInterface;
        private GetStatusCountAsyncTask(notificationsInterface notificationsInterface){
            this.notificationsInterface = notificationsInterface;
        }


        @Override
        protected Integer doInBackground(Integer... integers) {
            // integers[0] is the status passed to GetNotificationsStatusInterfaceCount. The DAO's
            // count is boxed here and unboxed again after get().
            return notificationsInterface.notificationsStatusCount(integers[0]);
        }
    }

    private class GetNotificationsByStatusAsyncTask extends AsyncTask<Integer,Integer, List<notifications>>{
        private notificationsInterface notificationsInterface;
        private GetNotificationsByStatusAsyncTask(notificationsInterface notificationsInterface){
            this.notificationsInterface = notificationsInterface;
        }
        @Override
        protected List<notifications> doInBackground(Integer... integers) {
            // The returned list goes straight back through get() to
            // GetNotificationsByStatusInterfaceList without being copied or filtered.
            return notificationsInterface.getNotificationsByStatus(integers[0]);
        }
    }

    private class GetNotificationsByIdAsyncTask extends AsyncTask<Integer,Integer, notifications>{
        private notificationsInterface notificationsInterface;

        private GetNotificationsByIdAsyncTask(notificationsInterface notificationsInterface){
            this.notificationsInterface = notificationsInterface;
        }
        @Override
        protected notifications doInBackground(Integer... integers) {
            // The id from GetNotificationsByIdInterface arrives boxed as integers[0] and is
            // unboxed for the DAO call.
            return notificationsInterface.getNotificationsById(integers[0]);
        }
    }

}
