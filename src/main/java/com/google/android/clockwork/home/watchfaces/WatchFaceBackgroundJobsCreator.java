/*
 * Builds the WatchFaceBackgroundJobs implementation on demand for
 * WatchFaceBackgroundJobs.INSTANCE. It wires the given Context in three ways: as the intent
 * source, as the service starter through context::startService, and as the context used for job
 * scheduling.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class WatchFaceBackgroundJobsCreator implements LazyContextSupplier$InstanceCreator {
    @Override
    public Object createNewInstance(Context context) {
        return new WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl(
                new ContextBackedIntentCreator(context), context::startService, context);
    }
}
