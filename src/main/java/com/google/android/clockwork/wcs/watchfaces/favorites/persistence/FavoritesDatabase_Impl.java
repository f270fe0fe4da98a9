/*
 * Concrete Room database for the favorites store. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates or drops the three tables. Its open callback records the connection and starts
 * the invalidation tracker, so observers of those tables get change notices. Each DAO getter
 * builds its DAO once under double-checked locking and then returns that same instance.
 * clearAllTables empties all three tables in one transaction.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

public final class FavoritesDatabase_Impl extends FavoritesDatabase {
    /**
     * Volatile, so a DAO published inside the lock is seen fully built by a thread reading it on
     * the unlocked fast path.
     */
    private volatile ComplicationDao complicationsDao;
    private volatile FavoritesDao favoritesDao;
    private volatile FavoritesJournalDao favoritesJournalDao;

    /** Schema version: the first version plus the four migrations of FavoritesDatabase.MIGRATIONS. */
    public static final int VERSION = 5;

    /**
     * Creates the three tables as the DAOs' statements read and write them (columns, their order
     * and generated ids); tables that exist already are left as they are.
     */
    public static void createAllTables(SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so an old id never
        // names a newer row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `complications` (`complicationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `watch_face_component` TEXT, `watch_face_favorite_id` INTEGER NOT NULL, `watch_face_slot_id` INTEGER NOT NULL, `provider` TEXT, `type` INTEGER NOT NULL, `config_action_pending` INTEGER NOT NULL, `set_by_user` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `class_name` TEXT, `style` BLOB, `edited_preview_uri` TEXT, `last_updated_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `journal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `favoriteId` INTEGER NOT NULL, `orderUpdated` INTEGER NOT NULL)");
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Only these three tables are observed; a table left off this list raises no change
        // notifications.
        return new InvalidationTracker(this, "complications", "favorites", "journal");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The last argument is the identity hash that Room stores in the file and checks on each
        // open. A file with a different hash at the same version is rejected, so a schema change
        // must change both this string and VERSION.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                FavoritesDatabase_Impl.createAllTables(db);
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                // Runs when Room rebuilds the schema instead of migrating. IF EXISTS keeps a
                // partly created file from making the drop throw.
                db.execSQL("DROP TABLE IF EXISTS `complications`");
                db.execSQL("DROP TABLE IF EXISTS `favorites`");
                db.execSQL("DROP TABLE IF EXISTS `journal`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {}

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before the tracker starts, so the tracker's setup and
                // later Room calls use this open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {}
        }, "favorites-complications-favorites-journal-5");
        // The configured factory opens the file under the configured name, and the callback above
        // handles create, upgrade and open.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    public final void clearAllTables() {
        // All three deletes share one transaction. If one statement throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls the others back,
        // so no table is left half-cleared.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `complications`");
            db.execSQL("DELETE FROM `favorites`");
            db.execSQL("DELETE FROM `journal`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final ComplicationDao complicationsDao() {
        ComplicationDao dao;
        // The fast path reads the volatile field without locking. The second null check inside the
        // lock stops two threads that both saw null from each building a DAO.
        if (this.complicationsDao != null) {
            return this.complicationsDao;
        }
        synchronized (this) {
            if (this.complicationsDao == null) {
                this.complicationsDao = new ComplicationDao_Impl(this);
            }
            dao = this.complicationsDao;
        }
        return dao;
    }

    @Override
    public final FavoritesDao favoritesDao() {
        FavoritesDao dao;
        // Same double-checked scheme as complicationsDao.
        if (this.favoritesDao != null) {
            return this.favoritesDao;
        }
        synchronized (this) {
            if (this.favoritesDao == null) {
                this.favoritesDao = new FavoritesDao_Impl(this);
            }
            dao = this.favoritesDao;
        }
        return dao;
    }

    @Override
    public final FavoritesJournalDao favoritesJournalDao() {
        FavoritesJournalDao dao;
        // Same double-checked scheme as complicationsDao.
        if (this.favoritesJournalDao != null) {
            return this.favoritesJournalDao;
        }
        synchronized (this) {
            if (this.favoritesJournalDao == null) {
                this.favoritesJournalDao = new FavoritesJournalDao_Impl(this);
            }
            dao = this.favoritesJournalDao;
        }
        return dao;
    }
}
