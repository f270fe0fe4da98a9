/*
 * Room database type that exposes a single DAO through crashDao, plus a static supplier that hands
 * out an instance built by CrashDatabaseFactory.
 */
package com.google.android.clockwork.common.localedition.feedback.database;

import android.arch.persistence.room.RoomDatabase;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

import unnamed.CrashDatabaseFactory;

public abstract class CrashDatabase extends RoomDatabase {

    public abstract CrashDao crashDao();

    public static final LazyContextSupplier database = new LazyContextSupplier(CrashDatabaseFactory.INSTANCE, "CrashDatabase");
}
