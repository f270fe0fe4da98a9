/*
 * Holds the fallback watch face component, which is fixed to a class in the calling context's
 * package when the lazy singleton is first created. It answers whether a given component is that
 * fallback.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

import com.google.common.base.Preconditions;

public final class OemWatchFacePreferences {
    /**
     * Built once per supplier. The component pairs the context's package with the fixed class
     * name, and creation is logged at info level.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        public final Object createNewInstance(Context context) {
            ComponentName componentName = new ComponentName(context, "com.google.android.wearable.app.DefaultWatchFace");
            String componentString = String.valueOf(componentName);
            Log.i("OemWatchFacePreferences", new StringBuilder(String.valueOf(componentString).length() + 50).append("Preferences initialized with fallback watch face: ").append(componentString).toString());
            return new OemWatchFacePreferences(componentName);
        }
    }, "OemWatchFacePreferences");
    public final ComponentName fallbackWatchface;

    private OemWatchFacePreferences(ComponentName componentName) {
        // The null check guarantees the fallback is non-null, and getCurrentWatchFaceComponent
        // relies on that to never return null.
        this.fallbackWatchface = (ComponentName) Preconditions.checkNotNull(componentName);
    }

    /**
     * Hidden means equal to the fallback. A null argument throws because equals is called on it.
     */
    public final boolean isWatchFaceComponentHidden(ComponentName componentName) {
        return componentName.equals(this.fallbackWatchface);
    }
}
