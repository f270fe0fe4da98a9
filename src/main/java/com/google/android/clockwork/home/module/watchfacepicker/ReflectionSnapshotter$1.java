/*
 * Factory the lazy supplier uses to build a ReflectionSnapshotter for a context. It takes display
 * id 0 from DisplayManager and passes in the feature flags and event logger obtained for that
 * context. It also registers a flag listener that keeps the snapshotter's isEnabled field current.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.flags.FeatureFlags;

final class ReflectionSnapshotter$1 implements LazyContextSupplier$InstanceCreator {
    ReflectionSnapshotter$1() {
    }

    @Override
    public final Object createNewInstance(Context context) {
        // getDisplay returns null for an unknown id, and the constructor's null check would then
        // throw.
        Display display = ((DisplayManager) context.getSystemService(DisplayManager.class)).getDisplay(0);
        ReflectionSnapshotter reflectionSnapshotter = new ReflectionSnapshotter(
                (FeatureFlags) FeatureFlags.INSTANCE.get(context),
                CwEventLogger.getInstance(context),
                display);
        PhenotypeFlagListenerRegistry phenotypeFlagListenerRegistry =
                (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context);
        reflectionSnapshotter.getClass();
        // The registry keeps this listener, and the listener keeps the snapshotter.
        phenotypeFlagListenerRegistry.addListener(new ReflectionSnapshotter$1$$Lambda$0(reflectionSnapshotter));
        return reflectionSnapshotter;
    }
}
