/*
 * Keeps one process-wide handle on the contact database. getInstance builds the manager on first
 * use, and its constructor opens a writable database, creates the contact table on first open and
 * wraps the database in a DaoSession that knows only ContactEntityDao. Every caller then shares
 * that one session and its entity cache.
 */
package com.lc.fxmedia.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lc.fxmedia.db.ContactEntityDao;
import com.lc.fxmedia.db.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the local contact database once per process and hands out its DAO session.
 */
public class DBManager {

    private static final String DB_NAME = "fx_contact.db";
    private static final int DB_VERSION = 1;

    /**
     * Marked volatile so that a thread seeing a non-null instance also sees its finished session.
     */
    private static volatile DBManager instance;

    private final DaoSession daoSession;

    public static DBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    // The application context outlives any activity that asks first; the caller's
                    // own context is used only if that returns null.
                    instance = new DBManager(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    private DBManager(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                ContactEntityDao.createTable(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                Database database = new StandardDatabase(db);
                // An upgrade drops the table together with its rows and recreates it empty.
                ContactEntityDao.dropTable(database, true);
                ContactEntityDao.createTable(database, false);
            }
        };
        // Opening the writable database runs onCreate or onUpgrade synchronously on the calling
        // thread, the first time only.
        Database db = new StandardDatabase(helper.getWritableDatabase());
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(ContactEntityDao.class, new DaoConfig(db, ContactEntityDao.class));
        // With the Session scope, loading the same key twice through this session returns the same
        // cached object.
        daoSession = new DaoSession(db, IdentityScopeType.Session, configs);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
