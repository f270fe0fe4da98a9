/*
 * Takes screenshots of the wallpaper layers by calling SurfaceControl.screenshot through
 * reflection. The method is looked up once, at construction; if the lookup fails, isAvailable is
 * false and screenshotWallpaper returns null. The layer range passed to the call depends on the
 * platform level. isEnabled combines a feature flag with an experiment flag and is refreshed by
 * the listener that the supplier registers. Creation, unavailability and screenshot errors are
 * each counted through the event logger.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.support.v4.os.BuildCompat;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.flags.FeatureFlags;

import googledata.experiments.mobile.wear.features.ReflectionSnapshotterFlags;

import java.lang.reflect.Method;

import com.google.common.base.Preconditions;

public final class ReflectionSnapshotter {
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new ReflectionSnapshotter$1(), "ReflectionSnapshotter");
    private final Display display;
    /**
     * Public and mutable because the flag listener rewrites it; nothing in this class reads it.
     */
    public boolean isEnabled;
    private final int maxLayer;
    private final int minLayer;
    private final FeatureFlags featureFlags;
    private final CwEventLogger cwLogger;
    private final Method screenshotMethod;

    public ReflectionSnapshotter(FeatureFlags featureFlags, CwEventLogger cwLogger, Display display) {
        this.featureFlags = (FeatureFlags) Preconditions.checkNotNull(featureFlags, "featureFlags");
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger, "cwLogger");
        this.display = (Display) Preconditions.checkNotNull(display, "display");
        this.screenshotMethod = lookupScreenshotMethod();
        this.isEnabled = isExperimentEnabled();
        this.minLayer = getWallpaperMinLayer();
        // On P and later the range is layers 0 to 1. Earlier it spans ten thousand layers from the
        // minimum: 10000 to 19999 on O, and 20000 to 29999 before O.
        this.maxLayer = (BuildCompat.isAtLeastP() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 1 : getWallpaperMinLayer() + 10000 - 1;
        cwLogger.incrementCounter(Counter.WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_CREATED);
        if (!isAvailable()) {
            cwLogger.incrementCounter(Counter.WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_UNAVAILABLE);
        }
    }

    public final boolean isAvailable() {
        return this.screenshotMethod != null;
    }

    /**
     * Returns null when the method is unavailable or the call throws; every exception from the
     * invoke is caught, logged and counted.
     */
    public final Bitmap screenshotWallpaper(int width, int height) {
        Bitmap bitmap;
        if (this.screenshotMethod != null) {
            try {
                int rotation = this.display.getRotation();
                // The screenshot expects the inverse of the display's 90/270 degree rotation.
                if (rotation == 1 || rotation == 3) {
                    rotation = rotation == 1 ? 3 : 1;
                }
                // Invoked statically with an empty Rect, the requested size, the layer range,
                // false and the adjusted rotation; the order must match the seven-parameter
                // signature looked up below.
                bitmap = (Bitmap) this.screenshotMethod.invoke(null, new Object[]{new Rect(), Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(this.minLayer), Integer.valueOf(this.maxLayer), Boolean.valueOf(false), Integer.valueOf(rotation)});
                return bitmap;
            } catch (Exception e) {
                Log.e("ReflectionSnapshotter", "Error taking wallpaper screenshot", e);
                this.cwLogger.incrementCounter(Counter.WEAR_HOME_WFP_REFLECTION_SNAPSHOTTER_ERROR);
            }
        }
        bitmap = null;
        return bitmap;
    }

    private static int getWallpaperMinLayer() {
        return (BuildCompat.isAtLeastP() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 0 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 10000 : 20000;
    }

    /**
     * Any failure, such as the class or method not existing, is logged and gives null, which makes
     * isAvailable false.
     */
    private static Method lookupScreenshotMethod() {
        try {
            Class<?> surfaceControlClass = Class.forName("android.view.SurfaceControl");
            if (surfaceControlClass != null) {
                return surfaceControlClass.getMethod("screenshot", new Class[]{Rect.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE});
            }
        } catch (Exception e) {
            Log.e("ReflectionSnapshotter", "Error looking up layer screenshot method", e);
        }
        return null;
    }

    /**
     * True when either the feature flag or the experiment flag is on.
     */
    final boolean isExperimentEnabled() {
        return this.featureFlags.isReflectionSnapshotterEnabled()
                || ((ReflectionSnapshotterFlags) googledata.experiments.mobile.wear.features.ReflectionSnapshotter.INSTANCE.get()).enabled();
    }
}
