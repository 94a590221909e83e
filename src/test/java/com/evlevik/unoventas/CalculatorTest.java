package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlevik.unoventas.app.Splash;
import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.calculatorForm;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Calendar;

public class CalculatorTest extends AppTest {
    /**
     * Indexed by the digit itself, so DIGITS[c - '0'] is that digit's key.
     */
    private static final int[] DIGITS = {R.id.txv_0, R.id.txv_1, R.id.txv_2, R.id.txv_3, R.id.txv_4, R.id.txv_5,
            R.id.txv_6, R.id.txv_7, R.id.txv_8, R.id.txv_9};

    @Test
    public void theCalculatorWorksOutResultsAndInDisguiseTheYearOpensTheApp() throws Exception {
        // Set before login, so the sync brings the disguise setting onto the device.
        admin("/admin/set", new JSONObject().put("modoincognito", "1"));
        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_calc));
        calculatorForm calc = (calculatorForm) next();
        TextView pantalla = calc.findViewById(R.id.txv_resultado);
        keys(calc, "7*8=");
        assertEquals("56", pantalla.getText().toString());
        // This continues from the previous result, 56.
        keys(calc, "/3=");
        // 56 / 3 = 18.666..., shown cut to two decimals as "18.66" rather than rounded to 18.67.
        assertEquals("18.66", pantalla.getText().toString());
        calc.onBackPressed();
        assertTrue(calc.isFinishing());

        // Cleared so next() returns the screen opened by this launch and not an earlier one.
        shadowOf(app).clearNextStartedActivities();
        launch();
        // 2,100 ms lets the splash hand over to the screen that follows it.
        run(2100);
        calculatorForm disfraz = (calculatorForm) next();
        // An ordinary number followed by = only calculates.
        keys(disfraz, "2000=");
        assertEquals("2000", ((TextView) disfraz.findViewById(R.id.txv_resultado)).getText().toString());
        // C clears the display, and the current year followed by = opens the app. The expected
        // input follows the clock.
        keys(disfraz, "C" + Calendar.getInstance().get(Calendar.YEAR) + "=");
        assertTrue(next() instanceof Splash);
        assertTrue(disfraz.isFinishing());
    }

    /** Presses the keys as a finger does, through the window, so each key sees only its own touch. */
    private void keys(calculatorForm calc, String text) {
        for (char c : text.toCharArray()) {
            // Any character other than a digit, '*', '/' or 'C' presses the equals key.
            int id = Character.isDigit(c) ? DIGITS[c - '0'] : c == '*' ? R.id.txv_multiplicacion : c == '/' ? R.id.txv_division
                    : c == 'C' ? R.id.txv_limpia : R.id.txv_igual;
            View key = calc.findViewById(id);
            int[] at = new int[2];
            key.getLocationInWindow(at);
            // The centre of the key, in window coordinates.
            float x = at[0] + key.getWidth() / 2f, y = at[1] + key.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            View window = calc.getWindow().getDecorView();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // The up event comes 50 ms after the down event, at the same point, so the pair counts
            // as a tap.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Lets the click handlers run before the next key is pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
