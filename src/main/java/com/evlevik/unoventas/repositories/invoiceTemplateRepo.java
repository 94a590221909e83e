package com.evlevik.unoventas.repositories;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.evlevik.unoventas.bd.invoiceTemplate;
import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.invoiceTemplateInterface;

import java.util.List;

/**
 * The DAO field below is static, so all instances share the one set by the most recent constructor
 * call.
 */
public class invoiceTemplateRepo {
    // Declariamos la instancia de la interfaz al dao de invoiceTemplate
    private static invoiceTemplateInterface invoiceTemplateInterface;

    // Declaramos la instancia de livedata list para obtener todos los registros
    private LiveData<List<invoiceTemplate>> mInvoiceTemplate;


    // Ocupamos el constructor para inicializar los objetos
    public invoiceTemplateRepo(Application application){

        //Creamos la instancia de la base de datos
        unoventasDB db = unoventasDB.getAppDatabase(application);
         // y la interfaz a invoiceTemplate
        invoiceTemplateInterface = db.invoiceTemplateInterface();
        //Aqui se encuentra toda la lista que imploementamos con la interface y para poder representarla tenemos el live data
        mInvoiceTemplate = invoiceTemplateInterface.getAll();
    }
    // Metodo Publico para el incerts

    public void insert(invoiceTemplate invoicetemplate){
        // Asynchronous. The static task class holds only the DAO, not this repository.
        new InsertInvoiceTemplateAsyncTask(invoiceTemplateInterface).execute(invoicetemplate);
    }
    // Metodo para cracion de los update
    public void update(invoiceTemplate invoicetemplate){
        // Asynchronous, with no completion signal to the caller.
        new UpdateInvoiceTemplateAsyncTask(invoiceTemplateInterface).execute(invoicetemplate);
    }
    // Metodo para eliminar, sin implementacion
    public void delete(invoiceTemplate invoicetemplate){
    }
    // Metodo para vaciar la tabla completamente
    public static void deleteAllInvoiceTemplateInterface(){
        // Static, and usable only after at least one instance has been constructed. Before that,
        // the field is null and this call throws NullPointerException. It also runs on the calling
        // thread.
        invoiceTemplateInterface.nukeTable();
    }
    // livedata Observables
    public LiveData<List<invoiceTemplate>> getallParams(){
        // The LiveData is per instance and was created from the DAO during that instance's
        // constructor.
        return mInvoiceTemplate;
    }

    // Funcion para obtener el listado completo de parametros
    public List<invoiceTemplate> GetAllInvoiceTemplateInterfaceList(){

        List<invoiceTemplate> invoiceTemplatetList = null;

        try {
            // Blocks until the task finishes. Null on any exception.
            invoiceTemplatetList = new GetAllInvoiceTemplateInterfaceAsyncTask(invoiceTemplateInterface).execute().get();
        } catch (Exception ex) {}
        return invoiceTemplatetList;
    }
    // Metodo para ontener el listado de parametros por el primary key que ya es la identificacion exclusisva
    public List<invoiceTemplate> GetInvoiceTemplateByIdInterfaceList(int id){

        List<invoiceTemplate> invoiceTemplateList = null;

        try {
            // Null on failure. An empty list means no match.
            invoiceTemplateList = new GetInvoiceTemplateByIdListAsyncTask(invoiceTemplateInterface).execute(id).get();
        } catch (Exception ex) {}
        return invoiceTemplateList;
    }
    // Metodo para saber el numero de registros que se tienen
    public int GetInvoiceTemplateInterfaceCount(){

        int invoiceTemplateCount = 0;

        try {
            // 0 for an empty table or a failed query.
            invoiceTemplateCount = new GetCountAsyncTask(invoiceTemplateInterface).execute().get();
        } catch (Exception ex) {}
        return invoiceTemplateCount;
    }
    // Metodo para obtner el objeto de parametro por medio de su llave primaria que es su id

    public invoiceTemplate GetInvoiceTemplateByIdInterface(int idCab){

        // The parameter name idCab is kept as it stands. It is passed straight through as the
        // lookup key.
        invoiceTemplate invoiceTemplateObject = null;

        try {
            // Blocks through get(). Null when no row matches or the task fails.
            invoiceTemplateObject = new GetInvoiceTemplateByIdAsyncTask(invoiceTemplateInterface).execute(idCab).get();
        } catch (Exception ex) {}
        return invoiceTemplateObject;
    }


    // Metodo para insertar el registro que recibe como arguemnto un parametro en generaral
    private static class InsertInvoiceTemplateAsyncTask extends AsyncTask<invoiceTemplate, Void, Void> {
        private invoiceTemplateInterface invoiceTemplateInterface;
        //Constructor privado que recibe la interfaz del dao
        private InsertInvoiceTemplateAsyncTask(invoiceTemplateInterface invoiceTemplateInterface) {this.invoiceTemplateInterface = invoiceTemplateInterface;}
        @Override
        protected Void doInBackground(final invoiceTemplate... param) {
            // Only param[0] is inserted.
            invoiceTemplateInterface.insert(param[0]);
            return null;
        }
    }
    // Metodo para actualizar el registro que recibe como arguemnto un parametro en generaral

    private static class UpdateInvoiceTemplateAsyncTask extends AsyncTask<invoiceTemplate, Void, Void> {
        private invoiceTemplateInterface invoiceTemplateInterface;
        //Constructor privado que recibe la interfaz del dao
        private UpdateInvoiceTemplateAsyncTask(invoiceTemplateInterface invoiceTemplateInterface) {this.invoiceTemplateInterface = invoiceTemplateInterface;}
        @Override
        protected Void doInBackground(final invoiceTemplate... param) {
            // Only param[0] is updated.
            invoiceTemplateInterface.update(param[0]);
            return null;
        }
    }

    // Metodo que nos regrese el listado de todos los parametros
    private static class GetAllInvoiceTemplateInterfaceAsyncTask extends AsyncTask<Integer, Integer, List<invoiceTemplate>> {
        private invoiceTemplateInterface invoiceTemplateInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetAllInvoiceTemplateInterfaceAsyncTask(invoiceTemplateInterface invoiceTemplateInterface) {this.invoiceTemplateInterface = invoiceTemplateInterface;}
        @Override
        protected List<invoiceTemplate> doInBackground(Integer... param) {
            // Ignores params. The task is started with no arguments.
            return invoiceTemplateInterface.getAllInvoiceTemplate();
        }
    }
    // Metodo que nos regrese le listado de los parametros apartir de su de identificacion que ya es primary key
    private static class GetInvoiceTemplateByIdListAsyncTask extends AsyncTask<Integer, Integer, List<invoiceTemplate>> {
        private invoiceTemplateInterface invoiceTemplateInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetInvoiceTemplateByIdListAsyncTask(invoiceTemplateInterface invoiceTemplateInterface) {this.invoiceTemplateInterface = invoiceTemplateInterface;}
        @Override
        protected List<invoiceTemplate> doInBackground(Integer... param) {
            return invoiceTemplateInterface.getInvoiceTemplateByIdList(param[0]);
        }
    }

    // Metodo que nos regrese el paramero especifico apartir de su id
    private static class GetInvoiceTemplateByIdAsyncTask extends AsyncTask<Integer, Integer, invoiceTemplate> {
        private invoiceTemplateInterface invoiceTemplateInterface;
        //Constructor privado que recibe la interfaz del dao
        private GetInvoiceTemplateByIdAsyncTask(invoiceTemplateInterface invoiceTemplateInterface) {this.invoiceTemplateInterface = invoiceTemplateInterface;}
        @Override
        protected invoiceTemplate doInBackground(Integer... param) {
            // Requires one Integer at param[0].
            return invoiceTemplateInterface.getInvoiceTemplateById(param[0]);
        }
    }
    // Metodo Para obtener el numero de registros
    private static class GetCountAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        private invoiceTemplateInterface invoiceTemplateInterface;
        private GetCountAsyncTask(invoiceTemplateInterface invoiceTemplateInterface){
            this.invoiceTemplateInterface = invoiceTemplateInterface;
        }
        @Override
        protected Integer doInBackground(Integer... param) {
            // The boxed result may be unboxed by the caller. A null would be caught there and
            // become 0.
            return invoiceTemplateInterface.invoiceTemplateCount();
        }
    }
}
