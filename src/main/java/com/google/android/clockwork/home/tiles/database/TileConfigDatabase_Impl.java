package com.google.android.clockwork.home.tiles.database;

import android.content.Context;

import java.util.HashMap;

import unnamed.ConfigBuilder;
import unnamed.DatabaseConfig;
import unnamed.DatabaseConfiguration;
import unnamed.InvalidationTracker;
import unnamed.OpenCallback;
import unnamed.OpenCallbackImpl;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.TileConfigDao;
import unnamed.TileConfigDao_Impl;
import unnamed.TileScreenshotDao;
import unnamed.TileScreenshotDao_Impl;

public final class TileConfigDatabase_Impl extends TileConfigDatabase {
    /**
     * Volatile so the double-checked lazy init below hands other threads a fully built DAO.
     */
    private volatile TileConfigDao tileConfigDao;
    private volatile TileScreenshotDao tileScreenshotDao;

    @Override
    public final TileConfigDao getTileConfigDao() {
        TileConfigDao tileConfigDao;
        // The fast path skips the lock once the DAO exists. The second check inside the lock stops
        // two racing threads from each building an instance.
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
        HashMap shadowTablesMap = new HashMap(0);
        new HashMap(0);
        // Both tile tables are tracked, with an empty shadow table map.
        return new InvalidationTracker(this, shadowTablesMap, "tile_config", "tile_screenshot");
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        OpenCallback openCallback = new OpenCallback(databaseConfiguration, new OpenCallbackImpl(this),
                "986213fc687cc1b06a2aa757beb0eb97", "ca9611bd112407749052977ec147caf5", null, null);
        Context context = databaseConfiguration.context;
        ConfigBuilder builder = new ConfigBuilder(context);
        builder.name = databaseConfiguration.name;
        builder.callback = openCallback;
        // The callback was assigned just above and is never null, so the exception below is never
        // thrown from this path.
        if (builder.callback != null) {
            DatabaseConfig configuration = new DatabaseConfig(builder.context, builder.name, builder.callback);
            return new OpenHelperImpl(configuration.context, configuration.name, configuration.callback);
        }
        throw new IllegalArgumentException("Must set a callback to create the configuration.");
    }
}
