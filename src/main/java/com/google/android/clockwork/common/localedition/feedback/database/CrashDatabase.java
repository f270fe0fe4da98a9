package com.google.android.clockwork.common.localedition.feedback.database;

import unnamed.BaseDatabase;
import unnamed.CrashDao;
import unnamed.CrashDatabaseFactory;
import unnamed.LazySingleton;

public abstract class CrashDatabase extends BaseDatabase {

    public abstract CrashDao crashDao();

    /**
     * Shared instance built from CrashDatabaseFactory.INSTANCE under the label "CrashDatabase".
     */
    public static final LazySingleton database = new LazySingleton(CrashDatabaseFactory.INSTANCE, "CrashDatabase");
}
