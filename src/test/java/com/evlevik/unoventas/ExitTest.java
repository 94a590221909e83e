package com.evlevik.unoventas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.menuFormSquare;

import org.junit.Test;

public class ExitTest extends AppTest {
    @Test
    public void exitFromTheMenuOrBackOnTheBoardClosesTheApp() {
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_exit));
        assertTrue(menu.isFinishing());
        assertTrue(board.isFinishing());

        shadowOf(app).clearNextStartedActivities();
        board = loginAndSync();
        // Back alone does not close the board; it asks first, and only accepting closes it.
        back(board);
        assertFalse(board.isFinishing());
        accept();
        assertTrue(board.isFinishing());
    }

    /**
     * Down and up together make one full key press.
     */
    private void back(boardForm board) {
        board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        board.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
