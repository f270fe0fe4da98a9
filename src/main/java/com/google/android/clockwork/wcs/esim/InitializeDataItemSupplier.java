/*
 * Each get() submits a new InitializeDataItemRunnable for the manager to its background executor
 * and returns that task's Future, so work starts only when asked for.
 */
package com.google.android.clockwork.wcs.esim;

import com.google.common.base.Supplier;

public final class InitializeDataItemSupplier implements Supplier {

    private final EsimManager manager;

    public InitializeDataItemSupplier(EsimManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object get() {
        return manager.executors.getBackgroundExecutor()
                .submit(new InitializeDataItemRunnable(manager));
    }
}
