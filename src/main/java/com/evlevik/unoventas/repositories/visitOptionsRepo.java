package com.evlevik.unoventas.repositories;

import android.app.Application;

import com.evlevik.unoventas.bd.unoventasDB;
import com.evlevik.unoventas.interfaces.visitOptionsInterface;

/**
 * Repository over the visitOptions table; only clearing it is used, and that runs synchronously on
 * the calling thread like its siblings.
 */
public class visitOptionsRepo {
    private visitOptionsInterface visitOptionsInterface;

    public visitOptionsRepo(Application application){
        unoventasDB db = unoventasDB.getAppDatabase(application);
        visitOptionsInterface = db.visitOptionsInterface();
    }

    public void deleteAllVisitOptionsInterface(){visitOptionsInterface.nukeTable();}
}
