/*
 * Holds what a headless watch face client needs: the given device config provider and a surface
 * size equal to the display's pixel width and height.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites;

import android.content.Context;
import android.util.DisplayMetrics;

/** Helper for creating {@link androidx.wear.watchface.client.HeadlessWatchFaceClient} */
public final class HeadlessWatchFaceClientFactory {
    public final DeviceConfigProvider deviceConfigProvider;
    public final int surfaceHeight;
    public final int surfaceWidth;

    public HeadlessWatchFaceClientFactory(Context context, DeviceConfigProvider deviceConfigProvider) {
        this.deviceConfigProvider = deviceConfigProvider;
        // The size is copied once here, so later display metric changes are not seen by this
        // instance.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        this.surfaceWidth = displayMetrics.widthPixels;
        this.surfaceHeight = displayMetrics.heightPixels;
    }
}
