/*
 * Seeds the local tables on first launch and then routes to the next screen. Each Populate method
 * counts its table and inserts default rows only when the count is zero, so stored values survive
 * later launches. After seeding, onCreate reads the incognitoMode parameter. A 2-second timer then
 * opens either the splash screen ("0") or the calculator screen in mode "1" ("1"), and finishes
 * this activity. With any other value neither branch runs and the launcher screen stays open.
 */
package com.evlevik.unoventas.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.evlevik.unoventas.R;
import com.evlevik.unoventas.bd.DBHelperAdapter;
import com.evlevik.unoventas.bd.dueToCharge;
import com.evlevik.unoventas.bd.myInfo;
import com.evlevik.unoventas.bd.params;
import com.evlevik.unoventas.bd.sellerPermission;
import com.evlevik.unoventas.repositories.dueToChargeRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.paramsRepo;
import com.evlevik.unoventas.repositories.sellerPermissionRepo;

public class launcher extends Activity {

    myInfoRepo mMyInfoRepo;
    sellerPermissionRepo mPermissionsRepo;
    dueToChargeRepo mDueRepo;
    paramsRepo mParamsRepo;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        mContext = getApplicationContext();

        mMyInfoRepo = new myInfoRepo(getApplication());
        mPermissionsRepo = new sellerPermissionRepo(getApplication());
        mDueRepo = new dueToChargeRepo(getApplication());
        mParamsRepo = new paramsRepo(getApplication());

        PopulateMyInfo();
        PopulateSellerPermissions();
        PopulateDueToCharge();
        PopulateParams();



        //Ir a otra actividad (Calculadora o Pantalla de Bienvenida)
        String incognitoMode = DBHelperAdapter.ObtenerValorDesdeTablaParametros("incognitoMode", getApplication());

        if (incognitoMode.equals("0")) {
            launcherApp();
        } else if (incognitoMode.equals("1")) {
            launcherCalc();
        }


    }

    private void launcherApp() {
        // onTick does nothing; only onFinish acts, about 2000 ms after start.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(launcher.this, Splash.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
            }
        }.start();
    }

    private void launcherCalc() {
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Passes mode "1" to the calculator, and slides in from the opposite side to the
                // splash route.
                Intent intent = new Intent(launcher.this, calculatorForm.class);
                intent.putExtra("mode", "1");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        }.start();
    }


    /**
     * Inserts one placeholder profile with id 1, "none" or empty strings, zero limits and zero
     * balance, to be overwritten later.
     */
    private void PopulateMyInfo() {
        myInfo mFirstDay = new myInfo();
        Integer firstItem = mMyInfoRepo.GetMyInfoInterfaceCount();

        if (firstItem == 0) { //Si la tabla está VACIA... (Primer Ingreso al App)
            mFirstDay.setId_myInfo(Integer.valueOf(1));
            mFirstDay.setSellerCode("none");
            mFirstDay.setName("none");
            mFirstDay.setIdcaptureMethod(0);
            mFirstDay.setIdsellerType(0);
            mFirstDay.setPhoneNumber("none");
            mFirstDay.setPhoto("none");
            mFirstDay.setEmail("");
            mFirstDay.setPassword("");
            mFirstDay.setStatus(Integer.valueOf(1));

            mFirstDay.setCurrentDate("21-abr.-2000");
            mFirstDay.setCurrentDateState("abierto");
            mFirstDay.setCurrentBalance(0.0);
            mFirstDay.setTimeOut(0);
            mFirstDay.setUsuarioMovil("");
            mFirstDay.setLimiteprestamo(0.0);
            mFirstDay.setLimitegasto(0.0);
            mFirstDay.setPrestamoRequiereAutorizacion(0);
            mFirstDay.setGuidInicial("");

            mMyInfoRepo.insert(mFirstDay);
        }
    }

    /**
     * Seeds a single permission row for seller code "1" with every modify, delete and manage flag
     * set to 0, so nothing is allowed until real permissions replace it.
     */
    private void PopulateSellerPermissions() {
        sellerPermission mSellerPermission = new sellerPermission();
        sellerPermissionRepo mPermissionRepo = new sellerPermissionRepo(getApplication());
        Integer firstItem = mPermissionRepo.GetSellerPermissionInterfaceCount();

        if (firstItem == 0) { //Si la tabla está VACIA... (Primer Ingreso al App)
            mSellerPermission.setIdPermission(Integer.valueOf(1));
            mSellerPermission.setSellerCode("1");
            mSellerPermission.setModificarPrestamo(Integer.valueOf(0));
            mSellerPermission.setEliminarPrestamo(Integer.valueOf(0));
            mSellerPermission.setModificarPago(Integer.valueOf(0));
            mSellerPermission.setEliminarPago(Integer.valueOf(0));
            mSellerPermission.setModificarGasto(Integer.valueOf(0));
            mSellerPermission.setEliminarGasto(Integer.valueOf(0));
            mSellerPermission.setModificarRetiro(Integer.valueOf(0));
            mSellerPermission.setEliminarRetiro(Integer.valueOf(0));
            mSellerPermission.setModificarIngreso(Integer.valueOf(0));
            mSellerPermission.setEliminarIngreso(Integer.valueOf(0));
            mSellerPermission.setGestionarGastos(Integer.valueOf(0));

            mPermissionRepo.insert(mSellerPermission);
        }
    }

    /**
     * Seeds one pending-collection row with id 1 and zero visits and value.
     */
    private void PopulateDueToCharge() {
        dueToCharge mDueToCharge = new dueToCharge();
        dueToChargeRepo mDueToChargeRepo = new dueToChargeRepo(getApplication());
        Integer firstItem = mDueToChargeRepo.GetDueToChargeInterfaceCount();

        if (firstItem == 0) { //Si la tabla está VACIA... (Primer Ingreso al App)
            mDueToCharge.setId(Integer.valueOf(1));
            mDueToCharge.setPendientVisits(Integer.valueOf(0));
            mDueToCharge.setPendientValue(0.0);
            mDueToChargeRepo.insert(mDueToCharge);
        }
    }

    /**
     * The empty check covers the whole table, so if any row exists, none of these defaults are
     * added, including keys missing from older installs.
     */
    private void PopulateParams() {
        Integer firstItem;

        paramsRepo mParamsInfoRepo = new paramsRepo(getApplication());
        firstItem = mParamsInfoRepo.GetParamsInterfaceCount();

        if (firstItem==0) { //Si la tabla está VACIA... (Primer Ingreso al App)

            InsertParams("deviceMode", "CLOSED", mParamsInfoRepo);
            InsertParams("latitude", "0", mParamsInfoRepo);
            InsertParams("longitude", "0", mParamsInfoRepo);
            InsertParams("address", "0", mParamsInfoRepo);
            InsertParams("timeLocation", "0", mParamsInfoRepo);
            InsertParams("gpsEnabled", "0", mParamsInfoRepo);
            InsertParams("networkEnabled", "0", mParamsInfoRepo);
            InsertParams("accuracy", "0", mParamsInfoRepo);
            InsertParams("batteryLevel", "0", mParamsInfoRepo);

            // Display, printing, device and support defaults; "none" and empty strings are the
            // values that later settings overwrite.
            InsertParams("themeColor", "#5893D2", mParamsInfoRepo);
            InsertParams("selectedGroup", "none", mParamsInfoRepo);
            InsertParams("selectedGroupCode", "none", mParamsInfoRepo);
            InsertParams("printStatus", "off", mParamsInfoRepo);
            InsertParams("macPrinter", "none", mParamsInfoRepo);
            InsertParams("deviceLocation", "ACTIVE", mParamsInfoRepo);
            InsertParams("mobileServer1", "", mParamsInfoRepo);
            InsertParams("phoneSupport", "", mParamsInfoRepo);
            InsertParams("emailSupport", "support@vendor.example", mParamsInfoRepo);
            InsertParams("idCompany", "1", mParamsInfoRepo);
            InsertParams("currencySimbol", "none", mParamsInfoRepo);

            // Numeric defaults are stored as strings: multiplier starts at 1 and the rest at 0.
            InsertParams("printInvoice", "0", mParamsInfoRepo);
            InsertParams("printPayment", "0", mParamsInfoRepo);
            InsertParams("paymentMethod", "0", mParamsInfoRepo);
            InsertParams("interest", "0", mParamsInfoRepo);
            InsertParams("decimals", "0", mParamsInfoRepo);
            InsertParams("multiplier", "1", mParamsInfoRepo);
            InsertParams("activationLongTime", "0", mParamsInfoRepo);
            InsertParams("lastLongTime", "0", mParamsInfoRepo);
            InsertParams("baseDay", "2000-01-01", mParamsInfoRepo);
            InsertParams("selectedRoute", "0", mParamsInfoRepo);
            InsertParams("selectedRouteName", "", mParamsInfoRepo);
            InsertParams("airplaneMode", "false", mParamsInfoRepo);

            // incognitoMode "0" sends later launches to the splash route until the value changes;
            // databaseServer is the name invoiceList sends with its requests.
            InsertParams("incognitoMode", "0", mParamsInfoRepo);
            InsertParams("appVersion", "1.0", mParamsInfoRepo);
            InsertParams("imei", "NA", mParamsInfoRepo);
            InsertParams("urlAsigned", "http://app.example", mParamsInfoRepo);
            InsertParams("timezone", "America/Bogota", mParamsInfoRepo);
            InsertParams("companyName", "-", mParamsInfoRepo);
            InsertParams("databaseServer", "uv_principal", mParamsInfoRepo);
            InsertParams("numCuotas","0", mParamsInfoRepo);

        }
    }

    /**
     * Each call inserts one name/value row; calling it twice for the same name inserts two rows.
     */
    private void InsertParams(String name, String value, paramsRepo repo ) {
        params myparam = new params();
        myparam.setName(name);
        myparam.setValue(value);
        repo.insert(myparam);
    }

}
