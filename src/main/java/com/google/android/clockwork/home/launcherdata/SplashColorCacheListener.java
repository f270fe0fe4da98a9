/*
 * Completion callback for a splash-color future. On success it stores the color under its
 * component, replacing any earlier entry. On failure it only logs, so the map is left unchanged.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.ComponentName;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;

import java.util.concurrent.Future;

final class SplashColorCacheListener extends AbstractCwFutureListener {
    private final ComponentName componentName;
    private final SplashColorCache splashColorCache;

    SplashColorCacheListener(SplashColorCache splashColorCache, String taskKey,
            Future future, ComponentName componentName) {
        super(taskKey, future);
        this.splashColorCache = splashColorCache;
        this.componentName = componentName;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast assumes the future yields an Integer, and a null result would be rejected by
        // the concurrent map.
        this.splashColorCache.cache.put(this.componentName, (Integer) obj);
    }

    @Override
    public final void onFailure(Throwable th) {
        Log.w("SplashColorCache", "An error occurred while resolving splash color", th);
    }
}
