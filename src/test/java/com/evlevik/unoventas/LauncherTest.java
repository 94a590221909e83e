package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlevik.unoventas.app.Login;
import com.evlevik.unoventas.repositories.dueToChargeRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.paramsRepo;
import com.evlevik.unoventas.repositories.sellerPermissionRepo;

import org.junit.Test;

public class LauncherTest extends AppTest {
    @Test
    public void firstRunSeedsEachTableOnceThenSplashOpensLogin() {
        assertTrue(toLogin() instanceof Login);
        int params = new paramsRepo(app).GetParamsInterfaceCount();
        assertEquals(40, params);
        launch();
        assertEquals(params, new paramsRepo(app).GetParamsInterfaceCount());
        assertEquals(1, new myInfoRepo(app).GetMyInfoInterfaceCount());
        assertEquals(1, new sellerPermissionRepo(app).GetSellerPermissionInterfaceCount());
        assertEquals(1, new dueToChargeRepo(app).GetDueToChargeInterfaceCount());
    }
}
