package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.evlevik.unoventas.app.Login;
import com.evlevik.unoventas.app.activityCloud;
import com.evlevik.unoventas.app.boardForm;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.repositories.expenseTypeRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.sellerPermissionRepo;
import com.evlevik.unoventas.repositories.visitConceptRepo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    @Test
    public void onlineLoginShowsTheServersRefusalThenStoresTheSellerAndStartsTheSync() {
        Login login = toLogin();
        type(login, R.id.et_identification, USER);
        type(login, R.id.et_password, "clave999");
        tap(login.findViewById(R.id.l_login));
        // The wrong password goes to the server, and its refusal is shown as a toast without
        // leaving Login.
        waitUntil(() -> "Usuario o contraseña incorrectos".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).peekNextStartedActivity());

        type(login, R.id.et_password, PASSWORD);
        tap(login.findViewById(R.id.l_login));
        // The right password starts the sync screen with operation "start" instead of opening the
        // board.
        waitForStart();
        Intent sync = shadowOf(app).getNextStartedActivity();
        assertEquals(activityCloud.class.getName(), sync.getComponent().getClassName());
        assertEquals("start", sync.getStringExtra("operation"));
        // The seller is stored as row 1, with the password typed. The permissions, parameters and
        // the 3 expense types and 3 visit concepts are copied from the server's seed.
        myInfo seller = new myInfoRepo(app).GetMyInfoByIdInterface(1);
        assertEquals("V001", seller.getSellerCode());
        assertEquals("Carlos Ramírez", seller.getName());
        assertEquals(PASSWORD, seller.getPassword());
        assertEquals(1, sellerPermissionRepo.GetPermissionsByIdInterface(1).getGestionarGastos());
        assertEquals("$", DBHelperAdapter.ObtenerValorDesdeTablaParametros("currencySimbol", app));
        assertEquals("1", DBHelperAdapter.ObtenerValorDesdeTablaParametros("printPayment", app));
        assertEquals(3, new expenseTypeRepo(app).GetExpenseTypeInterfaceCount());
        assertEquals(3, new visitConceptRepo(app).GetVisitConceptInterfaceCount());
    }

    @Test
    public void offlineLoginComparesTheStoredPasswordAndShowsTheErrorPanel() {
        // An online login and sync first, so that an offline login has a stored seller and
        // password to compare with.
        loginAndSync();
        // With no active network the app finds no connection and logs in against the stored
        // password.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        // Each run(2100) lets a start delayed by about two seconds fire; the first screen started
        // is passed over, and the second is Login.
        run(2100);
        next();
        run(2100);
        Login login = (Login) next();
        type(login, R.id.et_identification, USER);
        type(login, R.id.et_password, "clave999");
        tap(login.findViewById(R.id.l_login));
        // Offline, the refusal comes in the error panel, not a toast.
        assertEquals(View.VISIBLE, login.findViewById(R.id.panel_confirmation).getVisibility());
        assertEquals(app.getString(R.string.contrasena_incorrecta), ((TextView) login.findViewById(R.id.t_confirmation)).getText().toString());

        // The panel is dismissed before trying again.
        tap(login.findViewById(R.id.bt_confirmation));
        type(login, R.id.et_password, PASSWORD);
        tap(login.findViewById(R.id.l_login));
        // The stored password opens the board directly, with no sync.
        assertTrue(next() instanceof boardForm);
    }
}
