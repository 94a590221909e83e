package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.evlevik.unoventas.app.Login;
import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.repositories.myInfoRepo;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Being away timeOut seconds sends the app back to Login with EXIT set, but only counting from the
 * last time the board was left.
 */
public class LockTest extends AppTest {
    @Test
    public void afterTimeOutSecondsAwayTheAppGoesBackToLoginAndCloses() throws Exception {
        // The timeout is set on the server before login, so it only reaches the device through the
        // sync.
        admin("/admin/set", new JSONObject().put("sellerCode", "V001").put("timeOut", 30));
        boardForm board = loginAndSync();
        assertEquals(30, new myInfoRepo(app).GetMyInfoByIdInterface(1).getTimeOut());
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        tap(board.findViewById(R.id.l_main));
        Activity menu = next();
        // Clears the menu's start, so each later peek sees only what the lock starts.
        shadowOf(app).clearNextStartedActivities();

        // The menu stops, then the board: back on the board, no countdown is left.
        device.callActivityOnPause(menu);
        device.callActivityOnStop(menu);
        device.callActivityOnPause(board);
        device.callActivityOnStop(board);
        run(20000);
        device.callActivityOnRestart(board);
        device.callActivityOnStart(board);
        device.callActivityOnResume(board);
        // 60 s is well past the 30 s timeout, so a countdown left over from the first time away
        // would have fired here.
        run(60000);
        assertNull(shadowOf(app).peekNextStartedActivity());

        device.callActivityOnPause(board);
        device.callActivityOnStop(board);
        // 29 s is one second short of the 30 s timeout, so nothing is started yet.
        run(29000);
        assertNull(shadowOf(app).peekNextStartedActivity());
        // 2 s more makes 31 s away, over the 30 s timeout, and the lock fires.
        run(2000);
        Intent lock = shadowOf(app).peekNextStartedActivity();
        assertTrue(lock.getBooleanExtra("EXIT", false));
        // Login, started with EXIT true, finishes itself at once.
        Login login = (Login) next();
        assertTrue(login.isFinishing());
    }
}
