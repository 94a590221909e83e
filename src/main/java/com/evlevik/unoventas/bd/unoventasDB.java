/*
 * Room database holding seventeen entity tables, with seventeen abstract accessors that Room
 * implements when it builds the database. Callers obtain the one shared object through
 * getAppDatabase, which builds it lazily on first use; destroyInstance drops that reference so the
 * next call builds a fresh one. A creation callback runs once, when the database file is first
 * made, and hands off to a background task.
 */
package com.evlevik.unoventas.bd;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evlevik.unoventas.interfaces.auditInterface;
import com.evlevik.unoventas.interfaces.customersInterface;
import com.evlevik.unoventas.interfaces.dueToChargeInterface;
import com.evlevik.unoventas.interfaces.expenseTypeInterface;
import com.evlevik.unoventas.interfaces.expensesInterface;
import com.evlevik.unoventas.interfaces.invoiceTemplateInterface;
import com.evlevik.unoventas.interfaces.invoicesTwoInterface;
import com.evlevik.unoventas.interfaces.myInfoInterface;
import com.evlevik.unoventas.interfaces.newCustomersInterface;
import com.evlevik.unoventas.interfaces.notificationsInterface;
import com.evlevik.unoventas.interfaces.ordersInterface;
import com.evlevik.unoventas.interfaces.paramsInterface;
import com.evlevik.unoventas.interfaces.paymentsTwoInterface;
import com.evlevik.unoventas.interfaces.pendingCustomersInterface;
import com.evlevik.unoventas.interfaces.sellerPermissionInterface;
import com.evlevik.unoventas.interfaces.visitConceptInterface;
import com.evlevik.unoventas.interfaces.visitOptionsInterface;

/**
 * Any change to these tables' columns needs the version raised; with the destructive fallback set
 * below, opening a file of another version that has no migration drops and recreates every table,
 * so locally stored rows are lost.
 */
@Database(entities = {params.class, visitConcept.class, visitOptions.class, dueToCharge.class, newCustomers.class,
                        pendingCustomers.class, customers.class, invoicesTwo.class, orders.class, paymentsTwo.class,
                        expense.class, expenseType.class, audit.class, invoiceTemplate.class, notifications.class,
                        myInfo.class, sellerPermission.class}, version = 12)
public abstract class unoventasDB extends RoomDatabase {
    // Same file name as constantes.bdMovil; the two must stay equal wherever other code opens the
    // file through that constant.
    public static final String DATABASE_NAME = "unoventasDB";
    public abstract paramsInterface paramsInterface();
    public abstract dueToChargeInterface dueToChargeInterface();
    public abstract newCustomersInterface newCustomersInterface();
    public abstract pendingCustomersInterface pendingCustomersInterface();
    public abstract visitConceptInterface visitConceptInterface();
    public abstract visitOptionsInterface visitOptionsInterface();
    public abstract paymentsTwoInterface paymentsTwoInterface();
    public abstract ordersInterface ordersInterface();
    public abstract invoicesTwoInterface invoicesTwoInterface();
    public abstract customersInterface customersInterface();
    public abstract expensesInterface expensesInterface();
    public abstract expenseTypeInterface expenseTypeInterface();
    public abstract auditInterface auditInterface();
    public abstract invoiceTemplateInterface invoiceTemplateInterface();
    public abstract notificationsInterface notificationsInterface();
    public abstract myInfoInterface myInfoInterface();
    public abstract sellerPermissionInterface sellerPermissionInterface();

    private static unoventasDB INSTANCE;

    // Synchronized so that two threads making the first call cannot build two instances; the
    // application context is used so the instance does not hold onto the caller's activity.
    public static synchronized unoventasDB getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), unoventasDB.class, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    // No write-ahead log, so a copy of the database file holds every stored write.
                    .setJournalMode(JournalMode.TRUNCATE)
                    .addCallback(roomCallBack)
                    .build();
        }
        return INSTANCE;
    }
    // Only clears the reference held here; the next getAppDatabase call builds a new instance.
    public static void destroyInstance(){
        INSTANCE = null;
    }
    private static Callback roomCallBack = new Callback(){
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            // The task is given the shared instance, but its constructor keeps nothing and
            // doInBackground returns at once, so no rows are seeded when the database is created.
            new PopulateDBAsyncTask(INSTANCE).execute();
        }
    };
    private static class PopulateDBAsyncTask extends AsyncTask<Void, Void, Void>{
        private PopulateDBAsyncTask(unoventasDB db){}
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}
