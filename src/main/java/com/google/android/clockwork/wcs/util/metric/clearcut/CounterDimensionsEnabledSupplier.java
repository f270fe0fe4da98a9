/*
 * Exposes the counter custom dimensions experiment flag as a Guava Supplier through one shared
 * instance. Each get call reads the flag again, so a changed value shows on the next call, and the
 * result comes back boxed as an Object.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.common.base.Supplier;

import googledata.experiments.mobile.wear.features.CounterCustomDimensions;
import googledata.experiments.mobile.wear.features.CounterCustomDimensionsFlags;

public final class CounterDimensionsEnabledSupplier implements Supplier {
    public static final CounterDimensionsEnabledSupplier INSTANCE;

    @Override
    public final Object get() {
        return ((CounterCustomDimensionsFlags) CounterCustomDimensions.INSTANCE.get()).enabled();
    }
    static  {
        INSTANCE = new CounterDimensionsEnabledSupplier();
    }

    private CounterDimensionsEnabledSupplier() {
    }
}
