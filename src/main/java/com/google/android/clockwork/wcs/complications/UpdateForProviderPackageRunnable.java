/*
 * Runs the dao's update-for-provider-package prepared statement for one package, then passes the
 * active configs selected by ComplicationControllerPackagePredicate to
 * ComplicationControllerConfigConsumer. The stored write finishes before the in-memory pass
 * starts, within the same task.
 */
package com.google.android.clockwork.wcs.complications;

import android.arch.persistence.db.SupportSQLiteStatement;

import com.google.android.clockwork.wcs.complications.androidx.AndroidxCompatComplicationController;
import com.google.android.clockwork.wcs.complications.androidx.DefaultComplicationStore;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.ComplicationDao_Impl;
import com.google.common.collect.ImmutableMap;

/**
 * Updates provider configs for the given package.
 */
public final class UpdateForProviderPackageRunnable implements Runnable {
    private final ComplicationManager manager;
    private final String providerPackage;

    public UpdateForProviderPackageRunnable(ComplicationManager manager, String providerPackage) {
        this.manager = manager;
        this.providerPackage = providerPackage;
    }

    @Override
    public final void run() {
        ComplicationManager manager = this.manager;
        String providerPackage = this.providerPackage;
        ComplicationController controller = manager.controller;
        // These casts require an AndroidxCompatComplicationController backed by
        // DefaultComplicationStore and ComplicationDao_Impl; any other type throws
        // ClassCastException.
        ComplicationDao dao =
                ((DefaultComplicationStore) ((AndroidxCompatComplicationController) controller).store).dao;
        ComplicationDao_Impl daoImpl = (ComplicationDao_Impl) dao;
        SupportSQLiteStatement statement =
                daoImpl.__preparedStmtOfUpdateForProviderPackage.acquire();
        // Parameter 1 is bound to null, parameter 2 to 1, and parameter 3 to the package, or to
        // SQL NULL when the package is null.
        statement.bindNull(1);
        statement.bindLong(2, 1L);
        if (providerPackage == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, providerPackage);
        }
        // The statement runs in its own transaction. endTransaction and release run in finally, so
        // the prepared statement is returned even when the update throws.
        daoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            daoImpl.__db.setTransactionSuccessful();
        } finally {
            daoImpl.__db.endTransaction();
            daoImpl.__preparedStmtOfUpdateForProviderPackage.release(statement);
        }
        // Filters a copy of the map, so the consumer may change activeConfigsBySlotId without
        // disturbing the stream.
        ImmutableMap.copyOf(controller.activeConfigsBySlotId)
                .values()
                .stream()
                .filter(new ComplicationControllerPackagePredicate(providerPackage))
                .forEach(new ComplicationControllerConfigConsumer(controller));
    }
}
