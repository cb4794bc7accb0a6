// Stand-in for Realm (io.realm; the served library needs native code and a bytecode transformer that cannot run here): only the members this app calls, kept in SQLite.
package io.realm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A store of RealmObjects, kept in an SQLite file named by the configuration in the app's files
 * directory (one table per class). Writes happen inside a transaction.
 */
public class Realm {

    /** Work done inside {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, SQLiteDatabase> DATABASES = new HashMap<>();
    private static final Map<String, Set<Class<?>>> CHECKED = new HashMap<>();
    private static final Map<Class<?>, RealmTable> TABLES = new HashMap<>();

    private final RealmConfiguration configuration;
    private final String path;
    private final SQLiteDatabase db;

    private Realm(RealmConfiguration configuration, String path, SQLiteDatabase db) {
        this.configuration = configuration;
        this.path = path;
        this.db = db;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (applicationContext == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        File file = new File(applicationContext.getFilesDir(), defaultConfiguration.name);
        String path = file.getAbsolutePath();
        SQLiteDatabase db = DATABASES.get(path);
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
            DATABASES.put(path, db);
            CHECKED.put(path, new HashSet<Class<?>>());
        }
        // Every call makes a new instance on the shared database, with no reference count and no
        // thread check. Realm instead returns its cached instance for the calling thread and
        // throws IllegalStateException when an instance is used from another thread.
        return new Realm(defaultConfiguration, path, db);
    }

    /** Ends this instance; the shared file stays open for the instances that other callers hold. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        table(clazz);
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (db.inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        db.beginTransaction();
    }

    public void commitTransaction() {
        requireTransaction();
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /** Runs the work in a transaction; if it throws, nothing it wrote is kept. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } finally {
            if (db.inTransaction()) {
                db.endTransaction();
            }
        }
    }

    /** Stores the object; one with the same primary key is updated in place. Only inside a transaction. */
    public void insertOrUpdate(RealmObject object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        requireTransaction();
        RealmTable table = table(object.getClass());
        ContentValues values = table.values(object);
        Object key = table.primaryKey == null ? null : values.get(table.primaryKey);
        if (key != null && db.update(table.name, values, RealmTable.quote(table.primaryKey) + " = ?",
                new String[]{String.valueOf(key)}) > 0) {
            return;
        }
        db.insertOrThrow(table.name, null, values);
    }

    private void requireTransaction() {
        if (!db.inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** The quoted column of a field, or an IllegalArgumentException when the class has no such field. */
    String column(Class<?> clazz, String fieldName) {
        if (!table(clazz).fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return RealmTable.quote(fieldName);
    }

    <E extends RealmObject> List<E> find(Class<E> clazz, String selection, String[] args) {
        RealmTable table = table(clazz);
        List<E> result = new ArrayList<>();
        try (Cursor cursor = db.query(table.name, null, selection, args, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                result.add(table.read(clazz, cursor));
            }
        }
        return result;
    }

    int delete(Class<?> clazz, String selection, String[] args) {
        requireTransaction();
        return db.delete(table(clazz).name, selection, args);
    }

    /** The table of a class, made (or remade, when the class changed and the configuration allows) on first use. */
    private RealmTable table(Class<?> clazz) {
        RealmTable table;
        synchronized (Realm.class) {
            table = TABLES.get(clazz);
            if (table == null) {
                table = new RealmTable(clazz);
                TABLES.put(clazz, table);
            }
            Set<Class<?>> checked = CHECKED.get(path);
            if (checked.contains(clazz)) {
                return table;
            }
            boolean exists;
            boolean matches;
            try (Cursor info = db.rawQuery("PRAGMA table_info(" + table.name + ")", null)) {
                exists = info.getCount() > 0;
                matches = exists && table.matches(info);
            }
            if (exists && !matches) {
                if (!configuration.deleteRealmIfMigrationNeeded) {
                    // The stub throws IllegalStateException here, and only when a class is first
                    // used. Realm throws RealmMigrationNeededException instead, when the instance
                    // is opened.
                    throw new IllegalStateException("Migration is required: the stored " + clazz.getSimpleName()
                            + " does not match the class");
                }
                deleteAllTables();
                checked.clear();
                exists = false;
            }
            if (!exists) {
                db.execSQL(table.createSql());
            }
            checked.add(clazz);
        }
        return table;
    }

    private void deleteAllTables() {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name <> ?",
                new String[]{"table", "sqlite_%", "android_metadata"})) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        for (String name : names) {
            db.execSQL("DROP TABLE " + RealmTable.quote(name));
        }
    }
}
