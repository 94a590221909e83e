/*
 * Tracks when the app goes to the background and sends the user back to Login after an idle
 * time-out. activityStopped reads the time-out, schedules a one-second job that sets the lock flag
 * and starts a countdown; activityStarted cancels both and reports the flag. setContext must run
 * first, since the stored application feeds the time-out lookup and the stored context is what the
 * countdown uses to launch Login.
 */
package com.evlevik.unoventas.clases;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.evlevik.unoventas.app.Login;
import com.evlevik.unoventas.bd.DBHelperAdapter;

public class ApplicationLock {

    /**
     * Delay in milliseconds before the lock flag is set, fixed whatever the stored time-out is.
     */
    private static int LOCK_TIME = 1000;

    private static boolean lock = true;
    private static String TAG = "ApplicationLock";
    private static Context mContext;
    private static Application mApp;
    private static long startTime = 5000L;

    public static void setContext(Context context, Application app) {
        mContext = context;
        mApp = app;
    }

    /**
     * Built when the class loads, tied to the looper of the thread that first loads this class;
     * the lock job runs there.
     */
    private static Handler handler = new Handler();

    private static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            lock = true;
            Log.i("ActivityTracker", "App locked");
        }
    };

    public static boolean activityStarted() {
        handler.removeCallbacks(runnable);

        if (lock == true) {
            //user must unlock the app for next session
            Log.i(TAG, "App resumed - LOCKED");

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            return true;
        }
        else {
            Log.i(TAG, "App resumed - NOT LOCKED");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            return false;
        }
    }

    public static void activityStopped() {
        int lTimeOut=0;

        lTimeOut = DBHelperAdapter.ObtenerTimeOut(mApp);

        // A time-out of zero or less schedules neither the lock job nor the countdown.
        if (lTimeOut>0) {
            handler.postDelayed(runnable, LOCK_TIME);
            Log.i(TAG, "App paused - Starting countdown");

            // time-out is stored in seconds
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // For a stored value of 300 the timer runs 300 * 1000 = 300000 ms, five minutes, with
            // a tick every 1000 ms.
            countDownTimer = new MyCountDownTimer(lTimeOut * 1000, interval);
            // Any earlier timer is cancelled before the field is replaced, so two stops in a row
            // leave only one timer running.
            countDownTimer.mContext = mContext;
            countDownTimer.start();
        }

    }


    private static MyCountDownTimer countDownTimer;
    private static long interval = 1000;

    public static class MyCountDownTimer extends CountDownTimer {

        private Context mContext;

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {

            // first close all the activities and launch the app's first activity
            Intent i = new Intent(mContext.getApplicationContext(), Login.class);
            // NEW_TASK lets the start come from a non-activity context, and CLEAR_TOP closes
            // activities above an existing Login in the task.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("EXIT", true);
            i.putExtra("status", "1");
            mContext.startActivity(i);


        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
