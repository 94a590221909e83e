package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.app.menuFormSquare;
import com.evlevik.unoventas.app.password;
import com.evlevik.unoventas.app.queueList;
import com.evlevik.unoventas.app.queueMenu;
import com.evlevik.unoventas.app.settingsForm;
import com.evlevik.unoventas.bd.paymentsTwo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SettingsTest extends AppTest {
    @Test
    public void offlineModeHoldsSendsBackUntilTheQueueSendsThem() throws Exception {
        boardForm board = loginAndSync();
        QueueTest.offline(this, board);
        // t_airplane shows while the offline mode is on.
        assertEquals(View.VISIBLE, board.findViewById(R.id.t_airplane).getVisibility());
        QueueTest.pay(this, board, "10000");
        paymentsTwo held = new paymentsTwoRepo(app).GetPaymentsTwoBySendInterfaceList(0).get(0);
        // A second of timers passes, and still nothing reaches the server.
        run(1000);
        assertFalse(state().toString().contains(held.getGuid()));
        // l_queue stays visible while unsent records exist.
        assertEquals(View.VISIBLE, board.findViewById(R.id.l_queue).getVisibility());

        QueueTest.offline(this, board);
        // Back online, the held payment is still not sent. Only the queue sends it.
        assertEquals(View.INVISIBLE, board.findViewById(R.id.t_airplane).getVisibility());
        tap(board.findViewById(R.id.l_queue));
        queueMenu colas = (queueMenu) next();
        tapItem((ListView) colas.findViewById(R.id.lm_principal), 0);
        queueList pagos = (queueList) next();
        tapItem((ListView) pagos.findViewById(R.id.lm_principal), 0);
        waitUntil(() -> new paymentsTwoRepo(app).GetPaymentsTwoNotSendInterfaceCount(0) == 0);
        assertTrue(state().toString().contains(held.getGuid()));
        // l_queue hides once nothing remains unsent.
        assertEquals(View.INVISIBLE, board.findViewById(R.id.l_queue).getVisibility());
    }

    @Test
    public void aBackupIsUploadedFromSettingsAndAgainAtTheNextLogin() throws Exception {
        boardForm board = loginAndSync();
        settingsForm settings = settings(board);
        // Settings option 4 uploads a backup of the local database.
        tapItem((ListView) settings.findViewById(R.id.lm_options), 4);
        waitUntil(() -> backups() == 1);
        // The uploaded copy opens as the database, with what the app has stored.
        File copy = File.createTempFile("backup", ".db");
        // The bytes of the first upload are opened as an SQLite file.
        Files.write(copy.toPath(), server.backup(1));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor seller = db.rawQuery("SELECT sellerCode FROM myInfo", null)) {
            assertTrue(seller.moveToFirst());
            assertEquals("V001", seller.getString(0));
            // The backup holds the 5 customers from the sync.
            assertEquals(5, DatabaseUtils.queryNumEntries(db, "customers"));
        }
        accept();
        // Accepting closes both settings and the board.
        assertTrue(settings.isFinishing() && board.isFinishing());
        // envioDB is 1 after the upload. The next login uploads again and sets it back to 0.
        assertEquals(1, new myInfoRepo(app).GetMyInfoByIdInterface(1).getEnvioDB());

        // Cleared so that the next login starts from a clean list of started screens.
        shadowOf(app).clearNextStartedActivities();
        loginAndSync();
        waitUntil(() -> backups() == 2);
        assertEquals(0, new myInfoRepo(app).GetMyInfoByIdInterface(1).getEnvioDB());
    }

    @Test
    public void thePasswordChangesOnlyWhenTheCurrentOneMatchesAndTheNewOneIsRepeated() throws Exception {
        boardForm board = loginAndSync();
        settingsForm settings = settings(board);
        // Settings option 6 opens the password screen.
        tapItem((ListView) settings.findViewById(R.id.lm_options), 6);
        password clave = (password) next();
        type(clave, R.id.p_actual, "otra");
        type(clave, R.id.p_nueva, "nueva456");
        type(clave, R.id.p_nueva_rep, "nueva456");
        tap(clave.findViewById(R.id.l_next));
        assertEquals("La contraseña actual es incorrecta", ShadowToast.getTextOfLatestToast());
        run(3000);
        type(clave, R.id.p_actual, PASSWORD);
        // Only the repeat field is changed. The current password and the new one keep their
        // earlier values.
        type(clave, R.id.p_nueva_rep, "nueva457");
        tap(clave.findViewById(R.id.l_next));
        assertEquals("Los campos de la nueva contraseña no coinciden", ShadowToast.getTextOfLatestToast());
        run(3000);
        type(clave, R.id.p_nueva_rep, "nueva456");
        tap(clave.findViewById(R.id.l_next));
        accept();
        waitUntil(clave::isFinishing);
        // The new password is stored on the server and locally, and the board closes.
        assertEquals("nueva456", state().getJSONArray("sellers").getJSONObject(0).getString("password"));
        assertEquals("nueva456", new myInfoRepo(app).GetMyInfoByIdInterface(1).getPassword());
        assertTrue(board.isFinishing());
    }

    private settingsForm settings(boardForm board) {
        tap(board.findViewById(R.id.l_main));
        menuFormSquare menu = (menuFormSquare) next();
        tap(menu.findViewById(R.id.i_settings));
        return (settingsForm) next();
    }

    private int backups() {
        try {
            // state() throws a checked exception. Wrapping it lets backups() be called inside the
            // waitUntil lambdas.
            return state().getJSONArray("backups").length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
