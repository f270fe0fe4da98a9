/*
 * Resolves the fallback watch face component from a string resource and keeps it in a final field.
 * On API 30 and later the name comes from the platform's image_wallpaper_component string, found
 * by name in the system resources. Earlier releases read the app's own
 * fallback_watchface_component string. An empty name stops creation with IllegalStateException.
 * Otherwise the string is unflattened into a ComponentName.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

public final class FallbackWatchFaceManager {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        @Override
        public final Object createNewInstance(Context context) {
            // From API 30 the fallback is the platform's image wallpaper component.
            String string = context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? Resources.getSystem().getIdentifier("image_wallpaper_component", "string", "android")
                    : R.string.fallback_watchface_component);
            // If the platform lacks the named resource, getIdentifier returns 0 and getString
            // throws Resources.NotFoundException before this check is reached.
            if (string.isEmpty()) {
                throw new IllegalStateException("Fallback watchface must be specified.");
            }
            LogUtil.logDOrNotUser("FallbackWFManager", "Preferences initialized with fallback watch face: %s", string);
            // A non-empty name without a slash unflattens to null, which the constructor's
            // checkNotNull rejects with NullPointerException.
            return new FallbackWatchFaceManager(ComponentName.unflattenFromString(string));
        }
    }, "FallbackWFManager");
    public final ComponentName fallbackWatchFace;

    public FallbackWatchFaceManager(ComponentName componentName) {
        Preconditions.checkNotNull(componentName);
        this.fallbackWatchFace = componentName;
    }
}
