package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.evlevik.unoventas.app.Login;
import com.evlevik.unoventas.app.calculatorForm;
import com.evlevik.unoventas.repositories.dueToChargeRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.paramsRepo;
import com.evlevik.unoventas.repositories.sellerPermissionRepo;

import org.json.JSONObject;
import org.junit.Test;

public class LauncherTest extends AppTest {
    @Test
    public void firstRunSeedsEachTableOnceThenSplashOpensLogin() {
        // The first run seeds the tables, then the splash opens login.
        assertTrue(toLogin() instanceof Login);
        int params = new paramsRepo(app).GetParamsInterfaceCount();
        // The first run seeds 40 parameters.
        assertEquals(40, params);
        // A second launch must not seed again, so every count stays as it was.
        launch();
        assertEquals(params, new paramsRepo(app).GetParamsInterfaceCount());
        assertEquals(1, new myInfoRepo(app).GetMyInfoInterfaceCount());
        assertEquals(1, new sellerPermissionRepo(app).GetSellerPermissionInterfaceCount());
        assertEquals(1, new dueToChargeRepo(app).GetDueToChargeInterfaceCount());
    }

    @Test
    public void incognitoModeFromTheSellersLoginStartsTheCalculator() throws Exception {
        // Set before login, so the seller's login stores the disguise setting.
        admin("/admin/set", new JSONObject().put("modoincognito", "1"));
        Login login = toLogin();
        type(login, R.id.et_identification, USER);
        type(login, R.id.et_password, PASSWORD);
        tap(login.findViewById(R.id.l_login));
        // The next launch must find the login's setup finished.
        waitForStart();
        shadowOf(app).clearNextStartedActivities();
        launch();
        run(2100);
        Activity calc = next();
        assertTrue(calc instanceof calculatorForm);
        // The calculator is opened with mode "1".
        assertEquals("1", calc.getIntent().getStringExtra("mode"));
    }
}
