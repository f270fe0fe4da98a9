/*
 * Moves slots from one provider to another: first in the controller's active configs, then in the
 * stored table, and last by recording a migration flag when one was passed in. Each active slot
 * using the old provider gets a rebuilt config naming the new provider, an empty type 10 data
 * send, activation and a map update. The store update runs in a transaction inside a trace scope
 * that is closed on both success and failure. The log and the preference write happen only if that
 * update succeeds.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;
import android.os.Trace;

import android.arch.persistence.db.SupportSQLiteStatement;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.traceutil.TraceEvent;
import com.google.android.clockwork.home.migrations.ComplicationMigrationComponent;
import com.google.android.clockwork.home.migrations.ComplicationProvidersMigration;
import com.google.android.clockwork.home.migrations.ComplicationProvidersMigration$$ExternalSyntheticLambda0;
import com.google.android.clockwork.wcs.complications.androidx.DefaultComplicationStore;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao_Impl;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

/**
 * Moves configurations that reference the old provider to the new provider.
 */
public final class UpdateToNewProviderRunnable implements Runnable {
    private final ComplicationManager manager;
    private final ComponentName oldProvider;
    private final ComponentName newProvider;
    /**
     * May be null, in which case there is no migration or component to record.
     */
    private final ComplicationProvidersMigration$$ExternalSyntheticLambda0 migrationLambda;

    public UpdateToNewProviderRunnable(ComplicationManager manager, ComponentName oldProvider,
            ComponentName newProvider,
            ComplicationProvidersMigration$$ExternalSyntheticLambda0 migrationLambda) {
        this.manager = manager;
        this.oldProvider = oldProvider;
        this.newProvider = newProvider;
        this.migrationLambda = migrationLambda;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        ComponentName oldProvider = this.oldProvider;
        ComponentName newProvider = this.newProvider;
        ComplicationProvidersMigration$$ExternalSyntheticLambda0 migrationLambda = this.migrationLambda;
        ComplicationController controller = manager.controller;
        // Iterates over a snapshot of the keys, because the loop puts new configs into
        // activeConfigsBySlotId.
        Iterator<Integer> keyIterator = ImmutableSet.copyOf(controller.activeConfigsBySlotId.keySet())
                .iterator();
        while (keyIterator.hasNext()) {
            int slotId = keyIterator.next();
            ComplicationConfig config =
                    (ComplicationConfig) controller.activeConfigsBySlotId.get(slotId);
            // Slots with no provider, or a different one, are left alone. For example, if slots 1
            // and 4 use oldProvider and slot 2 uses another provider, only slots 1 and 4 are
            // moved.
            if (config.getProvider() != null && config.getProvider().equals(oldProvider)) {
                ComplicationConfig newConfig = config.toBuilder()
                        .setProvider(newProvider).build();
                // Empty data is sent to the active watch face before activation, in the same order
                // SetActiveComplicationsRunnable uses for new slots that have a provider.
                controller.sendEmptyDataOfType(10,
                        controller.activeWatchFaceId,
                        config.getWatchFaceSlotId(), newConfig.getProvider());
                controller.activateComplication(newConfig);
                // Replaces the old config in the map; the stored rows are updated after the loop.
                controller.activeConfigsBySlotId.put(newConfig.getWatchFaceSlotId(), newConfig);
            }
        }
        ComplicationStore store = controller.store;
        TraceEvent.beginScope("DefaultComplicationStore.updateToNewProvider");
        try {
            ComplicationDao dao = ((DefaultComplicationStore) store).dao;
            String oldProviderString = oldProvider.flattenToString();
            String newProviderString = newProvider.flattenToString();
            ComplicationDao_Impl daoImpl = (ComplicationDao_Impl) dao;
            // Parameter 1 takes the new provider and parameter 2 the old one, both as flattened
            // component strings.
            SupportSQLiteStatement statement =
                    daoImpl.__preparedStmtOfUpdateProvider.acquire();
            if (newProviderString == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, newProviderString);
            }
            if (oldProviderString == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, oldProviderString);
            }
            // Runs in its own transaction; the statement is released in finally whether or not the
            // update throws.
            daoImpl.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                daoImpl.__db.setTransactionSuccessful();
            } finally {
                daoImpl.__db.endTransaction();
                daoImpl.__preparedStmtOfUpdateProvider.release(statement);
            }
        } catch (Throwable e) {
            // Closes the trace scope on failure. An error from endSection is attached as
            // suppressed so the store failure propagates, and no flag is written.
            try {
                Trace.endSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        Trace.endSection();
        LogUtil.logD("CmplProviderMigrtn", "migrated %s to %s", oldProvider, newProvider);
        // A move asked for through the API carries no migration to record.
        if (migrationLambda == null) {
            return;
        }
        ComplicationProvidersMigration migration = migrationLambda.migration;
        ComplicationMigrationComponent component = migrationLambda.component;
        // Sets the component's prefs key to true; apply writes the preference asynchronously.
        migration.homePrefs.edit().putBoolean(component.prefsKey(), true).apply();
    }
}
