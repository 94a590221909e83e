package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.expense;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.expensesInterface;

import java.util.List;

// Clase Reipositorio
public class expensesRepo {
    // Declariamos la instancia de la interfaz al dao de expenses
    private expensesInterface expensesInterface;

    // Declaramos la instancia de livedata list para obtener todos los registros
    private LiveData<List<expense>> mExpenses;


    // Ocupamos el constructor para inicializar los objetos
    public expensesRepo(Application application){

        //Creamos la instancia de la base de datos
        unoventasDB db = unoventasDB.getAppDatabase(application);
         // y la interfaz a expenses
        expensesInterface = db.expensesInterface();
        //Aqui se encuentra toda la lista que imploementamos con la interface y para poder representarla tenemos el live data
        mExpenses = expensesInterface.getAll();
    }
    // Metodo Publico para el incerts

    public void insert(expense expen){
        // Asynchronous. The caller does not wait, and a failure in the DAO is not reported back.
        new InsertExpensesAsyncTask(expensesInterface).execute(expen);
    }
    // Metodo para cracion de los update
    public void update(expense expen){
        // Asynchronous like insert, so the order relative to later blocking reads is not
        // guaranteed.
        new UpdateExpensesAsyncTask(expensesInterface).execute(expen);
    }
    // Metodo para eliminar, sin implementacion
    public void delete(expense expen){

    }
    // Metodo para vaciar la tabla completamente
    public void deleteAllExpensesInterface(){
        // Executes on the calling thread, not through an AsyncTask.
        expensesInterface.nukeTable();
    }
    // livedata Observables
    public LiveData<List<expense>> getallParams(){
        return mExpenses;
    }

    // Funcion para obtener el listado completo de parametros
    public List<expense> GetAllExpensesInterfaceList(){

        List<expense> expensetList= null;

        try {
            // Blocks through get(). Any exception leaves null.
            expensetList = new GetAllExpensesInterfaceAsyncTask(expensesInterface).execute().get();
        } catch (Exception ex) {}
        return expensetList;
    }
    // Metodo para ontener el listado de parametros por el primary key que ya es la identificacion exclusisva
    public List<expense> GetExpensesByIdInterfaceList(int id){

        List<expense> expensetList = null;

        try {
            // The task returns a list even though the lookup is by a single id.
            expensetList = new GetExpensesByIdAsyncTask(expensesInterface).execute(id).get();
        } catch (Exception ex) {}
        return expensetList;
    }
    // Metodo para saber el numero de registros que se tienen
    public int GetExpensesInterfaceCount(){

        int expensesCount = 0;

        try {
            // 0 means either an empty table or a failed query.
            expensesCount = new GetCountAsyncTask(expensesInterface).execute().get();
        } catch (Exception ex) {}
        return expensesCount;
    }
    // Metodo para saber el numero de registros no enviados del usuario
    public int GetExpensesNotSendInterfaceCount(int iduser){
        int expensesCount = 0;
        try{
            // iduser is boxed and read as param[0]. 0 is returned on failure as well as when
            // nothing is pending.
            expensesCount = new GetCountNotSendAsyncTask(expensesInterface).execute(iduser).get();
        }catch (Exception ex){

        }
        return expensesCount;
    }
    // Metodo para obtner el objeto de parametro por medio de su llave primaria que es su id

    public expense GetExpenseByIdInterface(int id){

        expense expensesObject = null;

        try {
            // Null if no row matches or the task fails.
            expensesObject = new GetExpenseByIdAsyncTask(expensesInterface).execute(id).get();
        } catch (Exception ex) {}
        return expensesObject;
    }

    //Metodo para obtener el objeto de gasto por su guid
    public expense GetExpenseByGuidInterface(String guid){

        expense expensesObject = null;

        try {
            // The guid is passed through unchanged as param[0]. Null on no match or failure.
            expensesObject = new GetExpenseByGuidAsyncTask(expensesInterface).execute(guid).get();
        } catch (Exception ex) {}
        return expensesObject;
    }

    //Metodo para obtener los gastos por estado de envio y fecha
    public List<expense> GetExpensesBySendAndDateInterfaceList(String[] sarray){
        List<expense> expensesList = null;

        try {
            // sarray must hold at least two entries: [0] a decimal integer string for the send
            // state and [1] the date string given to the query. For example, {"0", d} queries with
            // send 0 and date d.
            expensesList = new GetExpensesBySendAndDateAsyncTask(expensesInterface).execute(sarray).get();
        } catch (Exception ex) {}
        return expensesList;
    }

    //Metodo para obtener la lista de los ids de los expenses por enviar
    public List<Integer> GetNotSendIdsInterfaceList(String[] sarray){
        List<Integer> notSendIdsList = null;

        try {
            // sarray must hold three entries: [0] an integer string for the send state, then [1]
            // and [2] passed to the query unchanged. For example, {"1", a, b} calls the query with
            // 1, a, b.
            notSendIdsList = new GetNotSendIdsListAsyncTask(expensesInterface).execute(sarray).get();
        } catch (Exception ex) {}
        // Null when the array is too short or [0] is not an integer, because those exceptions are
        // caught above.
        return notSendIdsList;
    }

    //Metodo para obtener la lista de los ids de los expenses por enviar
    public List<Integer> GetNotSendIdsInterfaceList2(int iduser){
        List<Integer> notSendIdsList = null;

        try {
            // Same result type as GetNotSendIdsInterfaceList, but the query is keyed by the user
            // id instead of the string array.
            notSendIdsList = new GetNotSendIdsList2AsyncTask(expensesInterface).execute(iduser).get();
        } catch (Exception ex) {}
        return notSendIdsList;
    }

    //Get Expense by Id in web format
    public expense GetExpenseByIdWebInterface(int idExpense){
        expense expenseObject = null;
        try {
            // Blocks until the background lookup finishes. Null on failure or no match.
            expenseObject = new GetExpensesByIdWebAsyncTask(expensesInterface).execute(idExpense).get();
        } catch (Exception ex) {}
        return expenseObject;
    }

    /**
     * exarray layout: [0] a string passed as is, [1] an integer pay type, [2] a decimal amount.
     * For example, {"g", "2", "15.50"} queries with "g", 2 and 15.5.
     */
    public int GetExpenseIdSavedInterface(String[] exarray){
        int expenseIdSaved = 0;

        try {
            // A parse error on [1] or [2] surfaces through get() and leaves 0, the same as when no
            // id is found.
            expenseIdSaved = new GetExpensedIdSavedAsyncTask(expensesInterface).execute(exarray).get();
        } catch (Exception ex) {}
        return expenseIdSaved;
    }


    private class GetExpensesByIdWebAsyncTask extends AsyncTask<Integer, Integer, expense>{
        private expensesInterface expensesInterface;
        private GetExpensesByIdWebAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}

        @Override
        protected expense doInBackground(Integer... param) {
            return expensesInterface.getExpensesByIdWeb(param[0]);
        }
    }

    private class GetNotSendIdsList2AsyncTask extends AsyncTask<Integer, Integer, List<Integer>> {
        private expensesInterface expensesInterface;
        private GetNotSendIdsList2AsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected List<Integer> doInBackground(Integer... param) {
            return expensesInterface.getNotSendIdsList2(param[0]);
        }
    }

    private class GetNotSendIdsListAsyncTask extends AsyncTask<String, Integer, List<Integer>> {
        private expensesInterface expensesInterface;
        private GetNotSendIdsListAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected List<Integer> doInBackground(String... param) {
            // Throws NumberFormatException for a non-integer string, for example "1.0" or "".
            // get() wraps that exception.
            int send = Integer.parseInt(param[0]);
            // Indexes 1 and 2 must exist, or an ArrayIndexOutOfBoundsException ends the task.
            return expensesInterface.getNotSendIdsList(send, param[1], param[2]);
        }
    }

    private class GetExpensesBySendAndDateAsyncTask extends AsyncTask<String, Integer, List<expense>> {
        private expensesInterface expensesInterface;
        private GetExpensesBySendAndDateAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected List<expense> doInBackground(String... param) {
            // param[0] must parse as an int. param[1] is passed to the query as is.
            int sent2 = Integer.parseInt(param[0]);
            return expensesInterface.getExpensesBySendAndDate(sent2, param[1]);
        }
    }

    // Metodo para insertar el registro que recibe como arguemnto un parametro en generaral
    private class InsertExpensesAsyncTask extends AsyncTask<expense, Void, Void> {
        private expensesInterface expensesInterface;
        //Constructor privado que recibe la interfaz del dao
        private InsertExpensesAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected Void doInBackground(final expense... expen) {
            // Only the first expense is inserted. A batch must be split into separate calls.
            expensesInterface.insert(expen[0]);
            return null;
        }
    }
    // Metodo para actualizar el registro que recibe como arguemnto un parametro en generaral

    private class UpdateExpensesAsyncTask extends AsyncTask<expense, Void, Void> {
        private expensesInterface expensesInterface;
        //Constructor privado que recibe la interfaz del dao
        private UpdateExpensesAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected Void doInBackground(final expense... expen) {
            expensesInterface.update(expen[0]);
            return null;
        }
    }

    // Metodo que nos regrese el listado de todos los parametros
    private class GetAllExpensesInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<expense>> {
        private expensesInterface expensesInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetAllExpensesInterfaceAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected List<expense> doInBackground(Integer... param) {
            return expensesInterface.getAllExpenses();
        }
    }
    // Metodo que nos regrese le listado de los parametros apartir de su de identificacion que ya es primary key
    private class GetExpensesByIdAsyncTask extends AsyncTask<Integer, Integer, List<expense>> {
        private expensesInterface expensesInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetExpensesByIdAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected List<expense> doInBackground(Integer... param) {
            return expensesInterface.getExpensesById(param[0]);
        }
    }

    // Metodo que nos regrese el paramero especifico apartir de su id
    private class GetExpenseByIdAsyncTask extends AsyncTask<Integer, Integer, expense> {
        private expensesInterface expensesInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetExpenseByIdAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected expense doInBackground(Integer... param) {
            return expensesInterface.getExpenseById(param[0]);
        }
    }

    // Metodo que regresa el registro completo por el guid recibido en la primera posicion
    private class GetExpenseByGuidAsyncTask extends AsyncTask<String, Integer, expense> {
        private expensesInterface expensesInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetExpenseByGuidAsyncTask(expensesInterface expensesInterface) {this.expensesInterface = expensesInterface;}
        @Override
        protected expense doInBackground(String... param) {
            // Uses only the first String. Further values are ignored.
            return expensesInterface.getExpenseByGuid(param[0]);
        }
    }

    // Metodo Para obtener el numero de registros
    private class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private expensesInterface expensesInterface;
        private GetCountAsyncTask(expensesInterface expensesInterface){
            this.expensesInterface = expensesInterface;
        }
        @Override
        protected Integer doInBackground(Integer... param) {
            return expensesInterface.expensesCount();
        }
    }

    // Metodo Para obtener el numero de registros no enviados
    private class GetCountNotSendAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private expensesInterface expensesInterface;
        private GetCountNotSendAsyncTask(expensesInterface expensesInterface){
            this.expensesInterface = expensesInterface;
        }
        @Override
        protected Integer doInBackground(Integer... param) {
            // The user id must be given as param[0]. The count excludes nothing else here.
            return expensesInterface.expensesNotSendCount(param[0]);
        }
    }

    private class GetExpensedIdSavedAsyncTask extends AsyncTask<String, Integer, Integer> {
        private expensesInterface expensesInterface;
        private GetExpensedIdSavedAsyncTask(expensesInterface expensesInterface){
            this.expensesInterface = expensesInterface;
        }
        @Override
        protected Integer doInBackground(String... param) {
            // Parsing happens on the background thread, so bad input fails inside the task rather
            // than in the caller.
            int paytype = Integer.parseInt(param[1]);
            // Double.parseDouble accepts "15.50" and "1e2" but not a comma decimal such as
            // "15,50".
            double amount = Double.parseDouble(param[2]);
            return expensesInterface.getExpenseIdSaved(param[0], paytype, amount);
        }
    }

}
