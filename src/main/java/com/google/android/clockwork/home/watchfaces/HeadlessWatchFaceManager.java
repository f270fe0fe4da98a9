/*
 * Manages the current watch face without any UI, treating the face as the live wallpaper
 * component. A lazy singleton wires the wallpaper proxy, complication manager, local broadcasts,
 * companion notifier and OEM preferences together. Reading the current face queries wallpaper info
 * and falls back to the OEM fallback face. Setting a face returns an unsubmitted
 * SetWatchFaceRunnable that reads these public fields and the shared listener list. The runnable
 * flags listeners on submit and notifies them on completion, and all list access checks for the
 * main thread.
 */
package com.google.android.clockwork.home.watchfaces;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.home.complications.ComplicationManager;
import com.google.android.clockwork.home.complications.DefaultComplicationManager;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

public final class HeadlessWatchFaceManager implements CurrentWatchFaceManager {
    /**
     * One instance is built lazily from a Context, pulling each dependency from its own lazy
     * singleton.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
        public final Object createNewInstance(Context context) {
            return new HeadlessWatchFaceManager(new WallpaperManagerProxy(WallpaperManager.getInstance(context)), (ComplicationManager) DefaultComplicationManager.INSTANCE.get(context), LocalBroadcastManager.getInstance(context), (CompanionWatchFaceNotifier) DataItemCompanionWatchFaceNotifier.INSTANCE.get(context), (OemWatchFacePreferences) OemWatchFacePreferences.INSTANCE.get(context));
        }
    }, "HeadlessSetter");
    public final ComplicationManager complicationManager;
    public final CompanionWatchFaceNotifier companionNotifier;
    /**
     * An unsynchronized ArrayList, kept correct by the main-thread checks in add, remove and the
     * runnable's loops. Duplicates are allowed, and remove drops only the first match.
     */
    public final List<CurrentWatchFaceManager$WatchFaceChangeListener> listeners = new ArrayList();
    public final LocalBroadcastManager localBroadcastManager;
    public final OemWatchFacePreferences oemWatchFacePreferences;
    public final WallpaperManagerProxy wallpaperManager;

    /**
     * Every dependency is null-checked, so a missing one fails here rather than later inside the
     * background task.
     */
    public HeadlessWatchFaceManager(WallpaperManagerProxy wallpaperManager2, ComplicationManager complicationManager2, LocalBroadcastManager localBroadcastManager2, CompanionWatchFaceNotifier companionWatchFaceNotifier, OemWatchFacePreferences oemWatchFacePreferences2) {
        this.wallpaperManager = (WallpaperManagerProxy) Preconditions.checkNotNull(wallpaperManager2);
        this.complicationManager = (ComplicationManager) Preconditions.checkNotNull(complicationManager2);
        this.localBroadcastManager = (LocalBroadcastManager) Preconditions.checkNotNull(localBroadcastManager2);
        this.companionNotifier = (CompanionWatchFaceNotifier) Preconditions.checkNotNull(companionWatchFaceNotifier);
        this.oemWatchFacePreferences = (OemWatchFacePreferences) Preconditions.checkNotNull(oemWatchFacePreferences2);
    }

    /**
     * Never returns null while the fallback is non-null. No wallpaper info, or info with a null
     * component, yields the fallback. For example, with no live wallpaper set, the fallback face
     * is reported as current.
     */
    public final ComponentName getCurrentWatchFaceComponent() {
        WallpaperInfo wallpaperInfo = this.wallpaperManager.delegate.getWallpaperInfo();
        ComponentName componentName = wallpaperInfo != null ? wallpaperInfo.getComponent() : null;
        return componentName == null ? this.oemWatchFacePreferences.fallbackWatchface : componentName;
    }

    /**
     * Each call creates a fresh task, and nothing changes until the caller invokes submit on it.
     */
    public final CurrentWatchFaceManager$SetCurrentWatchFaceConfig configureCurrentWatchFace(ComponentName componentName) {
        return new HeadlessWatchFaceManager$SetWatchFaceRunnable(this, componentName);
    }

    public final ComponentName getFallbackWatchFaceComponent() {
        return this.oemWatchFacePreferences.fallbackWatchface;
    }

    public final void addListener(CurrentWatchFaceManager$WatchFaceChangeListener watchFaceChangeListener) {
        ThreadUtils.checkOnMainThread();
        this.listeners.add(watchFaceChangeListener);
    }

    public final void removeListener(CurrentWatchFaceManager$WatchFaceChangeListener watchFaceChangeListener) {
        ThreadUtils.checkOnMainThread();
        this.listeners.remove(watchFaceChangeListener);
    }
}
