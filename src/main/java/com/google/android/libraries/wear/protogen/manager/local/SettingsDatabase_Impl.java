/*
 * The concrete Room database behind the bool_setting and int_setting tables. It lazily creates one
 * shared SettingDao using double-checked locking. It builds the SQLite open helper around a
 * RoomOpenHelper whose delegate is a SettingsDatabaseOpenCallback holding this database.
 * clearAllTables empties both tables in one transaction and then compacts the file. callbacks()
 * and onDatabaseOpened() are public hooks for reading the registered callbacks and for recording
 * the opened database.
 */
package com.google.android.libraries.wear.protogen.manager.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SettingsDatabaseOpenCallback;

public final class SettingsDatabase_Impl extends SettingsDatabase {
    private volatile SettingDao settingDao;

    @Override
    public final SettingDao getSettingDao() {
        SettingDao settingDao;
        // This fast path takes no lock. Because the field is volatile, a DAO already published by
        // another thread is seen here fully constructed.
        if (this.settingDao != null) {
            return this.settingDao;
        }
        synchronized (this) {
            // The field is checked again under the lock, so two threads that both pass the first
            // check still create only one DAO.
            if (this.settingDao == null) {
                this.settingDao = new SettingDao_Impl(this);
            }
            settingDao = this.settingDao;
        }
        return settingDao;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both setting tables are tracked by name.
        return new InvalidationTracker(this, "bool_setting", "int_setting");
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when this is called on the main thread, because clearing does disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in either leaves both tables
            // unchanged.
            super.beginTransaction();
            db.execSQL("DELETE FROM `bool_setting`");
            db.execSQL("DELETE FROM `int_setting`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs in finally, so it happens even when a delete fails. A full WAL
            // checkpoint writes the deletions into the main database file before VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an enclosing
            // transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** The callbacks registered on this database, for the open callback. */
    public final List<RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    /** Keeps the opened database and starts the invalidation tracker on it. */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares these two identity hashes with the schema recorded in the
        // database file when it opens it.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(configuration, new SettingsDatabaseOpenCallback(this), "6b34c9175d8a552e6c75a5688c4c4a64", "5bf7f14cdcb9c8c65870c30160bf483d");
        // Name and callback must be set before build() is called.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelperDelegate)
                .build();
        // The helper factory comes from the configuration, so the SQLite implementation is chosen
        // by whoever built the database.
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    public final List getAutoMigrations(Map map) {
        // Returns a new empty list on each call because no auto-migrations are declared.
        return new ArrayList();
    }

    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    protected final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // SettingDao is registered with an empty list, meaning it needs no type converters.
        hashMap.put(SettingDao.class, Collections.emptyList());
        return hashMap;
    }
}
