package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.expenseType;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.expenseTypeInterface;

import java.util.List;

// Clase Reipositorio
public class expenseTypeRepo {
    // Declariamos la instancia de la interfaz al dao de expense Type
    private expenseTypeInterface expenseTypeInterface;

    // Declaramos la instancia de livedata list para obtener todos los registros
    private LiveData<List<expenseType>> mExpenseType;


    // Ocupamos el constructor para inicializar los objetos
    public expenseTypeRepo(Application application){

        //Creamos la instancia de la base de datos
        unoventasDB db = unoventasDB.getAppDatabase(application);
         // y la interfaz a expense type
        expenseTypeInterface = db.expenseTypeInterface();
        //Aqui se encuentra toda la lista que imploementamos con la interface y para poder representarla tenemos el live data
        mExpenseType = expenseTypeInterface.getAll();
    }
    // Metodo Publico para el incerts

    public void insert(expenseType expensetype){
        // Queues the insert on AsyncTask's background executor and returns at once, so the row may
        // not exist yet when this method returns.
        new InsertExpenseTypeAsyncTask(expenseTypeInterface).execute(expensetype);
    }
    // Metodo para cracion de los update
    public void update(expenseType expensetype){
        // Fire-and-forget like insert. A read issued right after may still see the old row.
        new UpdateExpenseTypeAsyncTask(expenseTypeInterface).execute(expensetype);
    }
    // Metodo para eliminar, sin implementacion
    public void delete(expenseType expensetype){

    }
    // Metodo para vaciar la tabla completamente
    public void deleteAllExpenseTypeInterface(){
        // Runs the DAO call directly on the calling thread, unlike insert and update, which go
        // through a background task.
        expenseTypeInterface.nukeTable();
    }
    // livedata Observables
    public LiveData<List<expenseType>> getallParams(){
        // Returns the same LiveData built once in the constructor, so every caller observes one
        // shared query.
        return mExpenseType;
    }

    // Funcion para obtener el listado completo de parametros
    public List<expenseType> GetAllExpenseTypeInterfaceList(){

        // Stays null if the task fails or the wait is interrupted, so callers must handle null as
        // well as an empty list.
        List<expenseType> expenseTypetList = null;

        try {
            // get() blocks the calling thread until doInBackground finishes, which turns this into
            // a synchronous read.
            expenseTypetList = new GetAllExpenseTypeInterfaceAsyncTask(expenseTypeInterface).execute().get();
        } catch (Exception ex) {}
        // Any exception from the query arrives wrapped by get() and is swallowed by the empty
        // catch, leaving null.
        return expenseTypetList;
    }
    // Metodo para ontener el listado de parametros por el primary key que ya es la identificacion exclusisva
    public List<expenseType> GetExpenseTypeByIdInterfaceList(int id){

        // Null on failure, distinct from an empty list when no row has this id.
        List<expenseType> expenseTypeList = null;

        try {
            // The int is boxed to Integer and read back as param[0] in the task.
            expenseTypeList = new GetExpenseTypeByIdListAsyncTask(expenseTypeInterface).execute(id).get();
        } catch (Exception ex) {}
        return expenseTypeList;
    }
    // Metodo para saber el numero de registros que se tienen
    public int GetExpenseTypeInterfaceCount(){

        // 0 is returned both for an empty table and for any failure; callers cannot tell them
        // apart.
        int expenseTypeCount = 0;

        try {
            // Unboxing a null Integer here would throw inside the try and also leave 0.
            expenseTypeCount = new GetCountAsyncTask(expenseTypeInterface).execute().get();
        } catch (Exception ex) {}
        return expenseTypeCount;
    }
    // Metodo para obtner el objeto de parametro por medio de su llave primaria que es su id

    public expenseType GetExpenseTypeByIdInterface(int id){

        // Null both when no row matches and when the task fails.
        expenseType expenseTypeObject = null;

        try {
            // Blocks until the background lookup finishes.
            expenseTypeObject = new GetExpenseTypeByIdAsyncTask(expenseTypeInterface).execute(id).get();
        } catch (Exception ex) {}
        return expenseTypeObject;
    }

    /**
     * Returns the name for the id, or the initial value below if the task fails.
     */
    public String GetExpenseTypeNameByIdInterface(int id){

        // Starts as "", but a null returned by the DAO replaces it, so callers may receive either.
        String expenseTypeName = "";

        try{
            // Blocks until the background lookup finishes. Any exception leaves the initial value.
            expenseTypeName = new GetExpenseTypeNameByIdAsyncTask(expenseTypeInterface).execute(id).get();
        }catch(Exception ex){}
        return expenseTypeName;
    }


    // Metodo para insertar el registro que recibe como arguemnto un parametro en generaral
    private class InsertExpenseTypeAsyncTask extends AsyncTask<expenseType, Void, Void> {
        private expenseTypeInterface expenseTypeInterface;
        //Constructor privado que recibe la interfaz del dao
        private InsertExpenseTypeAsyncTask(expenseTypeInterface expenseTypeInterface) {this.expenseTypeInterface = expenseTypeInterface;}
        /**
         * Only the first element is used. Extra arguments passed to execute are ignored, and
         * calling with none throws inside the task.
         */
        @Override
        protected Void doInBackground(final expenseType... param) {
            // Throws ArrayIndexOutOfBoundsException if execute was called with no argument.
            expenseTypeInterface.insert(param[0]);
            return null;
        }
    }
    // Metodo para actualizar el registro que recibe como arguemnto un parametro en generaral

    private class UpdateExpenseTypeAsyncTask extends AsyncTask<expenseType, Void, Void> {
        private expenseTypeInterface expenseTypeInterface;
        //Constructor privado que recibe la interfaz del dao
        private UpdateExpenseTypeAsyncTask(expenseTypeInterface expenseTypeInterface) {this.expenseTypeInterface = expenseTypeInterface;}
        @Override
        protected Void doInBackground(final expenseType... param) {
            // Only param[0] is updated. Any other arguments are dropped.
            expenseTypeInterface.update(param[0]);
            return null;
        }
    }

    // Metodo que nos regrese el listado de todos los parametros
    private class GetAllExpenseTypeInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<expenseType>> {
        private expenseTypeInterface expenseTypeInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetAllExpenseTypeInterfaceAsyncTask(expenseTypeInterface expenseTypeInterface) {this.expenseTypeInterface = expenseTypeInterface;}
        @Override
        protected List<expenseType> doInBackground(Integer... param) {
            // The Integer params are unused. The task is started with execute() and no arguments.
            return expenseTypeInterface.getAllExpenseType();
        }
    }
    // Metodo que nos regrese le listado de los parametros apartir de su de identificacion que ya es primary key
    private class GetExpenseTypeByIdListAsyncTask extends AsyncTask<Integer, Integer, List<expenseType>> {
        private expenseTypeInterface expenseTypeInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetExpenseTypeByIdListAsyncTask(expenseTypeInterface expenseTypeInterface) {this.expenseTypeInterface = expenseTypeInterface;}
        @Override
        protected List<expenseType> doInBackground(Integer... param) {
            // Requires exactly one Integer id at param[0].
            return expenseTypeInterface.getExpenseTypeByIdList(param[0]);
        }
    }

    // Metodo que nos regrese el paramero especifico apartir de su id
    private class GetExpenseTypeByIdAsyncTask extends AsyncTask<Integer, Integer, expenseType> {
        private expenseTypeInterface expenseTypeInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetExpenseTypeByIdAsyncTask(expenseTypeInterface expenseTypeInterface) {this.expenseTypeInterface = expenseTypeInterface;}
        @Override
        protected expenseType doInBackground(Integer... param) {
            return expenseTypeInterface.getExpenseTypeById(param[0]);
        }
    }

    // Metodo que nos regrese el nombre del tipo de gasto apartir de su id
    private class GetExpenseTypeNameByIdAsyncTask extends AsyncTask<Integer, Integer, String> {
        private expenseTypeInterface expenseTypeInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetExpenseTypeNameByIdAsyncTask(expenseTypeInterface expenseTypeInterface) {this.expenseTypeInterface = expenseTypeInterface;}
        @Override
        protected String doInBackground(Integer... param) {
            return expenseTypeInterface.getExpenseTypeNameById(param[0]);
        }
    }
    // Metodo Para obtener el numero de registros
    private class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private expenseTypeInterface expenseTypeInterface;
        private GetCountAsyncTask(expenseTypeInterface expenseTypeInterface){
            this.expenseTypeInterface = expenseTypeInterface;
        }
        @Override
        protected Integer doInBackground(Integer... param) {
            // The Integer params are unused. The count comes straight from the DAO.
            return expenseTypeInterface.expenseTypeCount();
        }
    }

}
