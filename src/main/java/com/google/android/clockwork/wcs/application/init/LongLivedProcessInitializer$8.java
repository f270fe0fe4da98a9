/*
 * Runs the migrations held by the migrations manager in list order. Each entry whose
 * shouldMigrate() returns true has its name logged and then its migrate() called.
 */
package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.migrations.Migration;
import com.google.android.clockwork.home.migrations.MigrationsManager;

import java.util.List;

final class LongLivedProcessInitializer$8 extends AbstractCwRunnable {
    final LongLivedProcessInitializer initializer;

    @Override
    public final void run() {
        List migrations = ((MigrationsManager) this.initializer.migrationsManager.get()).migrations;
        // Size is read once, so the loop assumes the list is not changed while it runs; an empty
        // list does nothing.
        int size = migrations.size();
        for (int i = 0; i < size; i++) {
            Migration migration = (Migration) migrations.get(i);
            if (migration.shouldMigrate()) {
                String name = migration.getName();
                String str = "Running migration: ";
                // An empty name logs only the prefix; the name "abc" logs "Running migration:
                // abc".
                LogUtil.logI("MigrationsManager", name.length() != 0 ? str.concat(name) : new String(str));
                migration.migrate();
            }
        }
    }

    public LongLivedProcessInitializer$8(LongLivedProcessInitializer longLivedProcessInitializer) {
        super("RunMigrationsRunnable");
        this.initializer = longLivedProcessInitializer;
    }
}
