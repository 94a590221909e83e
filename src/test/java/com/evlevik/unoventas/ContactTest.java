package com.evlevik.unoventas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.evlevik.unoventas.app.boardForm;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

public class ContactTest extends AppTest {
    @Test
    public void boardCallsTheCustomerOnTheCardAndOpensWhatsApp() throws Exception {
        // Granted first, so the board can place the call directly with ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // A com.whatsapp package with a MAIN/LAUNCHER activity is installed so the app's launch
        // request resolves to com.whatsapp.Main.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        packages.installPackage(whatsapp);
        ComponentName chats = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        packages.addActivityIfNotPresent(chats);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(chats, launcher);

        boardForm board = loginAndSync();
        tap(board.findViewById(R.id.l_more));
        // Option 0 of the card's menu is the call.
        tapItem((ListView) board.findViewById(R.id.lm_options), 0);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The phone of the customer on the first card.
        assertEquals("tel:3104445566", call.getDataString());

        tap(board.findViewById(R.id.l_whatsapp));
        assertEquals(chats, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
