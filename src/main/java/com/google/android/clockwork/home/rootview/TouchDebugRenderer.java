/*
 * Keeps a current-watch-face manager so the active watch face can be switched without sending an
 * external intent. A static factory picks a cookie cutter that matches the screen's shape. The
 * factory uses no instance state, and the manager is only used by the watch-face setter.
 */
package com.google.android.clockwork.home.rootview;

import com.google.common.base.Preconditions;
import android.content.ComponentName;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.android.clockwork.home.module.watchfacepicker.preview.CookieCutterFactory$CircularChinCookieCutter;
import com.google.android.clockwork.home.module.watchfacepicker.preview.CookieCutterFactory$CircularCookieCutter;
import com.google.android.clockwork.home.module.watchfacepicker.preview.ScreenShapedCookieCutter;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;

public final class TouchDebugRenderer {

    public TouchDebugRenderer(CurrentWatchFaceManager watchFaceManager) {
        this.watchFaceManager = watchFaceManager;
    }

    public final void setCurrentWatchFace(ComponentName watchFaceComponentName) {
        // Builds the change for the given component, marks it to suppress the external intent and
        // submits it in one chain.
        watchFaceManager.configureCurrentWatchFace(watchFaceComponentName)
                .suppressExternalIntent().submit();
    }

    /** Creates a cookie cutter matching the shape of the screen. */
    public static ScreenShapedCookieCutter create(
            BitmapDrawableFactory bitmapDrawableFactory,
            ScreenConfiguration  screenConfiguration,
            int size,
            CwEventLogger logger) {
        Preconditions.checkNotNull(bitmapDrawableFactory);
        Preconditions.checkNotNull(screenConfiguration);
        // A circular screen gets a round cutter when equilateral and a chin cutter when it has a
        // chin. Any other circular shape throws, and a non-circular screen must be equilateral or
        // checkArgument throws IllegalArgumentException.
        if (screenConfiguration.isCircular) {
            if (screenConfiguration.isEquilateral()) {
                // The isLoggable guards keep the messages, and the String.format below, from being
                // built unless DEBUG logging is enabled for the tag.
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Creating circular cookie cutter");
                }
                return new CookieCutterFactory$CircularCookieCutter(bitmapDrawableFactory, size);
            } else if (screenConfiguration.hasChin()) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Creating circular chin cookie cutter");
                }
                return new CookieCutterFactory$CircularChinCookieCutter(
                        bitmapDrawableFactory, size, screenConfiguration, logger);
            } else {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    // Height is printed before width in this message.
                    Log.d(TAG, String.format("Invalid configuration requested (%d,%d)",
                            screenConfiguration.heightPx, screenConfiguration.widthPx));
                }
                throw new UnsupportedOperationException("Device configuration not supported");
            }
        }

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Creating square cookie cutter");
        }
        Preconditions.checkArgument(screenConfiguration.isEquilateral());
        // Scales the screen's corner radius from screen pixels to the output size. For example,
        // size 200 with roundness 40 on a 400-pixel-wide screen gives 200 * 40 / 400 = 20.
        // Multiplying first keeps precision, and the division truncates.
        int cornerRoundness = size * screenConfiguration.cornerRoundness /
                screenConfiguration.widthPx;

        return new ScreenShapedCookieCutter(bitmapDrawableFactory, size, cornerRoundness);

    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private static final String TAG = "CookieCutter";

    /**
     * Used only by setCurrentWatchFace to apply the requested watch face.
     */
    private final CurrentWatchFaceManager watchFaceManager;
}
