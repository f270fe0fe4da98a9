/*
 * Room database over the tables tile_config and tile_screenshot. Each DAO is built lazily, at most
 * once per database object. The open helper is made with a delegate that calls back into
 * onDatabaseOpened, which keeps the opened database and starts the invalidation tracker on it.
 * clearAllTables empties both tables together.
 */
package com.google.android.clockwork.home.tiles.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.content.Context;

import java.util.HashMap;

import com.google.android.clockwork.wcs.tiles.database.TileConfigDao;
import com.google.android.clockwork.wcs.tiles.database.TileConfigDao_Impl;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao;
import com.google.android.clockwork.wcs.tiles.database.TileScreenshotDao_Impl;
import unnamed.TileConfigDatabaseDelegate;

public final class TileConfigDatabase_Impl extends TileConfigDatabase {
    /**
     * Volatile, so a thread that reads a non-null value also sees the fully built DAO; the fields
     * are written only while holding the lock on this object.
     */
    private volatile TileConfigDao tileConfigDao;
    private volatile TileScreenshotDao tileScreenshotDao;

    @Override
    public final TileConfigDao getTileConfigDao() {
        TileConfigDao tileConfigDao;
        // Double-checked locking: the unlocked read is the fast path, and the second check inside
        // the lock keeps two racing threads from each building a DAO.
        if (this.tileConfigDao == null) {
            synchronized (this) {
                if (this.tileConfigDao == null) {
                    this.tileConfigDao = new TileConfigDao_Impl(this);
                }
                tileConfigDao = this.tileConfigDao;
            }
            return tileConfigDao;
        }
        return this.tileConfigDao;
    }

    @Override
    public final TileScreenshotDao getTileScreenshotDao() {
        TileScreenshotDao tileScreenshotDao;
        // Same pattern as getTileConfigDao, and it shares the same lock on this object.
        if (this.tileScreenshotDao == null) {
            synchronized (this) {
                if (this.tileScreenshotDao == null) {
                    this.tileScreenshotDao = new TileScreenshotDao_Impl(this);
                }
                tileScreenshotDao = this.tileScreenshotDao;
            }
            return tileScreenshotDao;
        }
        return this.tileScreenshotDao;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both tile tables are tracked; the served Room takes no shadow table map.
        return new InvalidationTracker(this, "tile_config", "tile_screenshot");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // When the database opens, RoomOpenHelper compares the stored schema identity hash with
        // these values and uses the delegate to create, validate or migrate the tables.
        RoomOpenHelper openCallback = new RoomOpenHelper(databaseConfiguration,
                new TileConfigDatabaseDelegate(this::onDatabaseOpened),
                "986213fc687cc1b06a2aa757beb0eb97", "ca9611bd112407749052977ec147caf5");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder =
                SupportSQLiteOpenHelper.Configuration.builder(context);
        // The name comes from the configuration, which Room fills from the name given to
        // databaseBuilder.
        builder.name(databaseConfiguration.name);
        builder.callback(openCallback);
        // build() throws IllegalArgumentException without a callback; one was set just above.
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    /** Served Room's generated code empties every table in one transaction. */
    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Both deletes run in one transaction, so a failure leaves neither table half cleared;
        // endTransaction sits in finally so the transaction is always closed.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `tile_config`");
            db.execSQL("DELETE FROM `tile_screenshot`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Keeps the opened database and starts the invalidation tracker on it, for the open delegate. */
    final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Called from the open delegate on each open; this is the only place the tracker is handed
        // the database it watches.
        internalInitInvalidationTracker(db);
    }
}
