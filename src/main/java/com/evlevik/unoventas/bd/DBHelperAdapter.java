/*
 * Static helpers over Room repositories: each call builds a fresh repository from the Application
 * and runs one lookup or write, so calls share no state. Getters for the seller's own record
 * always read the myInfo row with id 1 and fall back to "" or 0 when the list query finds nothing,
 * while the flag, limit and date getters read that row object directly. The two clean-up methods
 * run their deletes on a new background thread and return at once. The other helpers compute a
 * customer's outstanding balance, check duplicate payments and permission flags, and flatten
 * active customers into a string table.
 */
package com.evlevik.unoventas.bd;

import android.app.Application;
import android.content.Context;

import com.evlevik.unoventas.repositories.auditRepo;
import com.evlevik.unoventas.repositories.customersRepo;
import com.evlevik.unoventas.repositories.expenseTypeRepo;
import com.evlevik.unoventas.repositories.expensesRepo;
import com.evlevik.unoventas.repositories.myInfoRepo;
import com.evlevik.unoventas.repositories.newCustomersRepo;
import com.evlevik.unoventas.repositories.ordersRepo;
import com.evlevik.unoventas.repositories.paramsRepo;
import com.evlevik.unoventas.repositories.paymentsTwoRepo;
import com.evlevik.unoventas.repositories.pendingCustomersRepo;
import com.evlevik.unoventas.repositories.sellerPermissionRepo;
import com.evlevik.unoventas.repositories.visitConceptRepo;
import com.evlevik.unoventas.repositories.visitOptionsRepo;

import java.util.List;

public class DBHelperAdapter {
    /**
     * Set only by the constructor; every method of the class is static and takes an Application
     * instead, so this context is never read here.
     */
    Context mContext;

    public DBHelperAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns the value of the first parameter row whose name matches campo, or "" when no row
     * matches, so a stored empty value and a missing row look the same to the caller.
     */
    public static String ObtenerValorDesdeTablaParametros(String campo, Application pApp){
        paramsRepo sellerParamsRepo = new paramsRepo(pApp);
        params parametros = null;
        String Respuesta = "";
        List<params> paramsList = sellerParamsRepo.GetParamsByNameInterfaceList(campo);
        int tamanoLista = paramsList.size();
        if(tamanoLista > 0) {
            parametros = paramsList.get(0);
            Respuesta = parametros.getValue();
        }
        return Respuesta;
    }

    /**
     * Overwrites the value of the first matching parameter row and saves it through update; it
     * never inserts, so a row named campo must already exist, since get(0) on an empty result
     * throws IndexOutOfBoundsException.
     */
    public static void ActualizarParametroEnBD(String campo, String valor, Application pApp){
        paramsRepo sellerParamsRepo = new paramsRepo(pApp);
        params parametros = null;
        List<params> paramsList = sellerParamsRepo.GetParamsByNameInterfaceList(campo);
        parametros = paramsList.get(0);
        parametros.setValue(valor);
        sellerParamsRepo.update(parametros);
    }

    /**
     * Reads the seller code from the myInfo row with id 1; this list-and-size pattern, repeated in
     * the getters below, yields "" for strings and 0 for numbers when that row is absent.
     */
    public static String ObtenerSellerCode(Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        List<myInfo> myInfoList = mInfoRepo.GetMyInfoByIdInterfaceList(1);
        int tamanoLista = myInfoList.size();
        String sellerCode = "";
        if(tamanoLista > 0){
            sellerCode = myInfoList.get(0).getSellerCode();
        }
        return sellerCode;
    }

    public static String ObtenerNombreSeller(Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        List<myInfo> myInfoList = mInfoRepo.GetMyInfoByIdInterfaceList(1);
        String sellerName = "";
        int tamanoLista = myInfoList.size();
        if(tamanoLista > 0){
            sellerName = myInfoList.get(0).getName();
        }
        return sellerName;
    }

    public static String ObtenerTelefono(Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        List<myInfo> myInfoList = mInfoRepo.GetMyInfoByIdInterfaceList(1);
        String phoneNumber = "";
        int tamanoLista = myInfoList.size();
        if(tamanoLista > 0){
            phoneNumber = myInfoList.get(0).getPhoneNumber();
        }
        return phoneNumber;
    }

    /**
     * The timeout is in seconds, per the field's note in myInfo; 0 comes back both for a missing
     * row and for a stored zero.
     */
    public static int ObtenerTimeOut(Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        List<myInfo> myInfoList = mInfoRepo.GetMyInfoByIdInterfaceList(1);
        int timeout = 0;
        int tamanoLista = myInfoList.size();
        if(tamanoLista > 0){
            timeout = myInfoList.get(0).getTimeOut();
        }
        return timeout;
    }

    public static int ObtenerIdSellerType(Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        List<myInfo> myInfoList = mInfoRepo.GetMyInfoByIdInterfaceList(1);
        int idseller = 0;
        int tamanoLista = myInfoList.size();
        if(tamanoLista > 0){
            idseller = myInfoList.get(0).getIdsellerType();
        }
        return idseller;
    }

    public static String ObtenerUsuarioMovil(Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        List<myInfo> myInfoList = mInfoRepo.GetMyInfoByIdInterfaceList(1);
        String usuario = "";
        int tamanoLista = myInfoList.size();
        if(tamanoLista > 0){
            usuario = myInfoList.get(0).getUsuarioMovil();
        }
        return usuario;
    }

    /**
     * Returns the password string exactly as stored in myInfo, with no transformation here.
     */
    public static String ObtenerPassword(Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        List<myInfo> myInfoList = mInfoRepo.GetMyInfoByIdInterfaceList(1);
        String password = "";
        int tamanoLista = myInfoList.size();
        if(tamanoLista > 0){
            password = myInfoList.get(0).getPassword();
        }
        return password;
    }

    /**
     * Empties the local movement tables in a fixed order: customers, payments, expenses, new
     * customers, pending customers, orders, visit options, then expense types. Parameters, myInfo
     * and audit data are left untouched. The work runs on a new thread, so the method returns
     * before any delete finishes and gives the caller no completion signal.
     */
    public static void LimpiarDatosMovimiento(final Application pApp){
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // An exception from any delete skips every delete after it for this run and is
                // caught and dropped, so the later tables keep their rows.
                try{
                    customersRepo cRepo = new customersRepo(pApp);
                    cRepo.deleteAllcustomersInterface();
                    paymentsTwoRepo pRepo = new paymentsTwoRepo(pApp);
                    pRepo.deleteAllPaymentsTwoInterface();
                    expensesRepo eRepo = new expensesRepo(pApp);
                    eRepo.deleteAllExpensesInterface();
                    newCustomersRepo ncRepo = new newCustomersRepo(pApp);
                    ncRepo.deleteAllNewCustomersInterface();
                    pendingCustomersRepo pcRepo = new pendingCustomersRepo(pApp);
                    pcRepo.deleteAllPendingCustomersInterface();
                    ordersRepo oRepo = new ordersRepo(pApp);
                    oRepo.deleteAllOrdersInterface();
                    visitOptionsRepo voRepo = new visitOptionsRepo(pApp);
                    voRepo.deleteAllVisitOptionsInterface();
                    expenseTypeRepo etRepo = new expenseTypeRepo(pApp);
                    etRepo.deleteAllExpenseTypeInterface();
                }catch(Exception e){

                }
            }
        });
        thread.start();
    }

    /**
     * Deletes audit log entries for the given date on a background thread and returns immediately;
     * which entries the date selects is decided by auditRepo.borrarLogsPorFecha.
     */
    public static void LimpiarLogsMovimientos(final String pFecha, final Application pApp){
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    auditRepo auditR = new auditRepo(pApp);
                    auditR.borrarLogsPorFecha(pFecha);
                }catch(Exception e){
                    // Failures are only printed to standard output, never returned or rethrown.
                    System.out.print(e);
                }
            }
        });
        thread.start();
    }

    /**
     * Unlike the list-based getters above, this reads the row object directly with no fallback, so
     * the myInfo row with id 1 is expected to exist; the same holds for every getter down to
     * FechaCierreDia.
     */
    public static int PrestamoRequiereAutorizacion(final Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        myInfo myInfo = mInfoRepo.GetMyInfoByIdInterface(1);
        int permitido = myInfo.getPrestamoRequiereAutorizacion();
        return permitido;
    }

    public static int ClientePermitirModificar(final Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        myInfo myInfo = mInfoRepo.GetMyInfoByIdInterface(1);
        int permitido = myInfo.getClientePermitirModificar();
        return permitido;
    }

    public static int PrestamoSupereLimiteReqAutorizacion(final Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        myInfo myInfo = mInfoRepo.GetMyInfoByIdInterface(1);
        int permitido = myInfo.getPrestamoSupereLimiteReqAutorizacion();
        return permitido;
    }

    public static double LimitePrestamo(final Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        myInfo myInfo = mInfoRepo.GetMyInfoByIdInterface(1);
        double limite = myInfo.getLimiteprestamo();
        return limite;
    }

    public static double LimiteGasto(final Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        myInfo myInfo = mInfoRepo.GetMyInfoByIdInterface(1);
        double limite = myInfo.getLimitegasto();
        return limite;
    }

    /**
     * Outstanding balance for a customer: the stored balance of the first customer row with that
     * code, minus the amount from paymentsTwoRepo.GetCustomerPaysInterface, never below zero. For
     * example, a balance of 500 with payments of 200 gives 300, while payments of 600 give -100,
     * which is clamped to 0. An unknown customer code skips both lookups and returns 0.
     */
    public static double SaldoCliente(String pCustomerCode, final Application pApp){
        customersRepo cRepo = new customersRepo(pApp);
        paymentsTwoRepo pRepo = new paymentsTwoRepo(pApp);
        double BalanceDatabase = 0, BalanceFinal = 0;
        List<customers> customerList = cRepo.GetCustomersByCustomerCodeInterfaceList(pCustomerCode);
        int tamanoLista = customerList.size();
        if(tamanoLista > 0){
            BalanceDatabase = customerList.get(0).getBalance();
            BalanceFinal = pRepo.GetCustomerPaysInterface(pCustomerCode);
        }
        // The payment amount is subtracted only when positive, so a zero or negative result from
        // the repository leaves the stored balance unchanged.
        if(BalanceFinal > 0){
            BalanceDatabase = BalanceDatabase -  BalanceFinal;
        }
        // The clamp also turns a negative stored balance into 0, so the method never reports a
        // credit.
        if(BalanceDatabase <= 0){
            BalanceDatabase = 0;
        }
        return BalanceDatabase;
    }

    /**
     * Returns the currentDateState text of myInfo row 1 as stored; its format comes from whatever
     * code wrote that field.
     */
    public static String FechaCierreDia(final Application pApp){
        myInfoRepo mInfoRepo = new myInfoRepo(pApp);
        myInfo myInfo = mInfoRepo.GetMyInfoByIdInterface(1);
        String fecha = myInfo.getCurrentDateState();
        return fecha;
    }

    /**
     * Reports a duplicate when the repository returns a row id above 0 for the pair (pDate, pValue
     * as text); an id of 0 or less means no match. The value is converted with String.valueOf, so
     * 150 is passed as "150.0". The caller supplies the repository, so one instance can be reused
     * across checks.
     */
    public static boolean VerifyIfPaymentTimeDuplicated(String pDate, double pValue, paymentsTwoRepo pRepo){
        boolean duplicate = false;
        int id = pRepo.GetIdPaymentInterface(new String[] { pDate, String.valueOf(pValue)});
        if (id > 0){
            duplicate = true;
        }
        return duplicate;
    }

    /**
     * Maps a permission number to one flag of the permission record with id 1 and returns true
     * only when that flag equals 1. Numbers 1 to 11 cover modify and delete for loans, payments,
     * expenses, withdrawals and income, then expense management; for example, 3 checks
     * getModificarPago. Any other number, such as 0 or 12, matches no case and returns false, as
     * does a flag of 0 or 2.
     */
    public static boolean VerifyPermission(final int prmPermission, final Application pApp) {
        sellerPermissionRepo permR = new sellerPermissionRepo(pApp);
        sellerPermission perm = null;
        perm = sellerPermissionRepo.GetPermissionsByIdInterface(1);
        boolean permitido = false;
        switch (prmPermission) {
            case 1:
                //MODIFICAR PRESTAMO
                if(perm.getModificarPrestamo() == 1) {
                    permitido = true;
                }
                break;
            case 2:
                //ELIMINAR PRESTAMO
                if(perm.getEliminarPrestamo() == 1) {
                    permitido = true;
                }
                break;
            case 3:
                //MODIFICAR PAGO
                if(perm.getModificarPago() == 1) {
                    permitido = true;
                }
                break;
            case 4:
                //ELIMINAR PAGO
                if(perm.getEliminarPago() == 1) {
                    permitido = true;
                }
                break;
            case 5:
                //MODIFICAR GASTO
                if(perm.getModificarGasto() == 1) {
                    permitido = true;
                }
                break;
            case 6:
                //ELIMINAR GASTO
                if(perm.getEliminarGasto() == 1) {
                    permitido = true;
                }
                break;
            case 7:
                //MODIFICAR RETIRO
                if(perm.getModificarRetiro() == 1) {
                    permitido = true;
                }
                break;
            case 8:
                //ELIMINAR RETIRO
                if(perm.getEliminarRetiro() == 1) {
                    permitido = true;
                }
                break;
            case 9:
                //MODIFICAR INGRESO
                if(perm.getModificarIngreso() == 1) {
                    permitido = true;
                }
                break;
            case 10:
                //ELIMINAR INGRESO
                if(perm.getEliminarIngreso() == 1) {
                    permitido = true;
                }
                break;
            case 11:
                //GESTIONAR GASTOS
                if(perm.getGestionarGastos() == 1) {
                    permitido = true;
                }
                break;
        }
        return permitido;
    }

    /**
     * Builds one row per customer with status 1, with columns in this order: code, name, address,
     * position, gender. An empty result gives a zero-length array, not null. Each cell is built
     * with "" + value, so a null field becomes the text "null" rather than a null cell.
     */
    public static String[][] getCustomerPositions(Application pApp){
        customersRepo cRepo = new customersRepo(pApp);
        cRepo.mMovementCustomers = null;
        List<customers> customerList = cRepo.GetCustomersByStatusInterfaceList(1);
        String customersArrays[][] = new String[customerList.size()][5];
        if(customerList.size() > 0) {
            customersArrays = new String[customerList.size()][5];
            for (int i = 0, c = 0; i < customerList.size(); i++, c++) {
                customersArrays[c][0] = "" + customerList.get(i).getCustomerCode();
                customersArrays[c][1] = "" + customerList.get(i).getName();
                customersArrays[c][2] = "" + customerList.get(i).getAddress();
                customersArrays[c][3] = "" + customerList.get(i).getPosition();
                customersArrays[c][4] = "" + customerList.get(i).getGender();
            }
        }
        return customersArrays;
    }

    /**
     * Returns the name of the customer with this code, or "" when the repository returns null.
     */
    public static String getCustomerName(String pCustomerCode, Application pApp) {
        customersRepo custR = new customersRepo(pApp);
        customers cust = custR.GetCustomerByCustomerCodeInterface(pCustomerCode);
        String customerNameRet = "";
        if(cust != null){ customerNameRet = cust.getName();
        }
        return customerNameRet;
    }

    /**
     * Returns whatever the expense type repository gives for this id; the initial "" is always
     * replaced by that result.
     */
    public static String getExpenseName(int pExpenseCode, Application pApp) {
        String expense = "";
        expenseTypeRepo expenseR = new expenseTypeRepo(pApp);
        expense = expenseR.GetExpenseTypeNameByIdInterface(pExpenseCode);
        return expense;
    }

    /**
     * The name comes from the static lookup on visitConceptRepo for this id.
     */
    public static String getVisitConceptName(int pVisitConceptCode, Application pApp) {
        String visitConcept = "";
        new visitConceptRepo(pApp);
        visitConcept = visitConceptRepo.GetVisitConceptNameByIdInterface(pVisitConceptCode);
        return visitConcept;
    }

}
