/*
 * Wraps the system PowerManager so the stream can fetch it through a shared lazy supplier.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.os.PowerManager;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

/**
 * Holds the PowerManager used by the stream.
 */
public final class StreamPowerManager {
    /**
     * The creator looks up the power service from the Context it is given and wraps it; the string
     * is the name given to this supplier.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public Object createNewInstance(Context context) {
                    return new StreamPowerManager((PowerManager)
                            context.getSystemService(Context.POWER_SERVICE));
                }
            },
            "PowerManager"
    );

    public final PowerManager mPowerManager;

    public StreamPowerManager(final PowerManager powerManager) {
        mPowerManager = powerManager;
    }
}
