/*
 * Creates the StreamPowerManager for its lazy supplier by wrapping the context's "power" system
 * service. The creator is stateless, so a single shared instance serves every supplier that uses
 * it.
 */
package com.google.android.clockwork.home.alerting;

import android.content.Context;
import android.os.PowerManager;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

final class StreamPowerManager$$Lambda$0 implements LazyContextSupplier$InstanceCreator {
    public static final LazyContextSupplier$InstanceCreator $instance = new StreamPowerManager$$Lambda$0();

    private StreamPowerManager$$Lambda$0() {
    }

    @Override
    public final Object createNewInstance(Context context) {
        // Called by the supplier with a Context; the result is cast to PowerManager.
        return new StreamPowerManager((PowerManager) context.getSystemService("power"));
    }
}
