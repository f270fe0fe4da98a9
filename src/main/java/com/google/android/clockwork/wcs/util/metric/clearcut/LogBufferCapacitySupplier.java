/*
 * Exposes the logging consent experiment's log buffer capacity as a Guava Supplier through one
 * shared instance. It reads the flag again on each get and returns it narrowed by the int cast and
 * boxed as an Integer.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.common.base.Supplier;

import googledata.experiments.mobile.wear.features.LoggingConsent;
import googledata.experiments.mobile.wear.features.LoggingConsentFlags;

public final class LogBufferCapacitySupplier implements Supplier {
    public static final LogBufferCapacitySupplier INSTANCE = new LogBufferCapacitySupplier();

    @Override
    public final Object get() {
        return (int) ((LoggingConsentFlags) LoggingConsent.INSTANCE.get()).logBufferCapacity();
    }

    private LogBufferCapacitySupplier() {
    }
}
