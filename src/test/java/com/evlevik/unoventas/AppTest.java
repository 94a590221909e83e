package com.evlevik.unoventas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import backend.BackendServer;

import com.evlevik.unoventas.app.Login;
import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.launcher;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.clases.VolleySingleton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric, its host here, against the backend stand-in on a free loopback
 * port: the app starts from its launcher, and each screen it starts is created from the intent it
 * sends, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {
    public static final String USER = "vendedor1";
    public static final String PASSWORD = "clave123";

    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // Port 0 makes the server pick a free port, and baseUrl reports it.
        server = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopAll() throws Exception {
        server.stop();
        // The database and Volley singletons outlive each test. They are reset so the next test
        // starts with a new application and a new server port.
        unoventasDB.getAppDatabase(app).close();
        unoventasDB.destroyInstance();
        Field queue = VolleySingleton.class.getDeclaredField("mInstance");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    /** Starts the app from its icon, lets the first-run seeding happen and points urlAsigned at the stand-in. */
    protected launcher launch() {
        launcher l = Robolectric.buildActivity(launcher.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // urlAsigned is set after setup, once first-run seeding has written the parameters, so the
        // seeded value does not replace it.
        DBHelperAdapter.ActualizarParametroEnBD("urlAsigned", server.baseUrl(), app);
        return l;
    }

    /** From the launcher, through Splash, to the Login screen, letting the app's timers run. */
    protected Login toLogin() {
        launch();
        // Each wait runs the app clock past the screen's timer, so its next activity has been
        // started before next() creates it.
        run(2100);
        next();
        run(2100);
        return (Login) next();
    }

    /** Logs in online as the seed seller and lets the full sync run until the route board opens. */
    protected boardForm loginAndSync() {
        Login login = toLogin();
        type(login, R.id.et_identification, USER);
        type(login, R.id.et_password, PASSWORD);
        tap(login.findViewById(R.id.l_login));
        waitForStart();
        // Login starts two screens in turn, the sync screen and then the board, each after
        // background work.
        next();
        waitForStart();
        return (boardForm) next();
    }

    /** Lets the main looper run for the given time of the app's clock (timers, animations). */
    protected void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper while background threads (Volley, AsyncTask) work, until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        // This is a wall-clock limit of 20 s, because background threads run in real time, not on
        // the looper's clock.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The short sleep gives background threads time to post their results before the
                // next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void waitForStart() {
        // This peeks without consuming, so next() still finds the intent.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
    }

    /** Creates, as Android would, the activity that the app started last. */
    protected Activity next() {
        // getNextStartedActivity consumes the intent, so each started activity is created only
        // once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger down and up on the view, as a user's tap. */
    protected void tap(View v) {
        press(v);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The finger down and up of a tap, before the app's main looper runs what they posted. */
    protected void press(View v) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // The up event comes 50 ms after down at the same point, so it counts as a tap, not a long
        // press.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
    }

    protected void tapItem(ListView list, int position) {
        // A ListView that has not been laid out has no item views, so they are created before the
        // click.
        shadowOf(list).populateItems();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The stand-in's whole state, as its back office shows it. */
    protected JSONObject state() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/admin/state").openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A back-office call on the stand-in, outside the app. */
    protected JSONObject admin(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Taps Aceptar on the dialog the app shows last (confirmar and other AlertDialogs). */
    protected void accept() {
        // Idle first so a dialog posted by the last action is showing. Idle afterwards to run what
        // the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
