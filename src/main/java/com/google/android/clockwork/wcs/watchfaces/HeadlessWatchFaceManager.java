/*
 * Tracks and changes the device's current watch face through the platform wallpaper manager,
 * treating a missing live wallpaper as the fallback face. Callers get a SetWatchFaceRunnable from
 * configureCurrentWatchFace, adjust it and call submit; the runnable then uses this manager's
 * wallpaper proxy, companion notifier, complication manager, listener list and external listener.
 * Change listeners are added, removed and notified on the main thread, and each holds remote
 * clients that receive start and completion events. Only one external listener is held at a time,
 * and it hears results only from runs that have sendExternalIntent set.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceChangeApiListener;
import com.google.android.clockwork.wcs.complications.ComplicationManager;
import com.google.android.clockwork.wcs.complications.SupportLibWatchFaceId;
import com.google.android.clockwork.wcs.service.watchfacepicker.WcsWatchFaceChangeListener;
import dagger.hilt.EntryPoints;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class HeadlessWatchFaceManager implements CurrentWatchFaceManager {
    // Builds the manager and tells the complication manager which watch face is active right away.
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier((Context context) -> {
        ComplicationManager complicationManager = ((ComplicationSingletonObjectsAccessor) EntryPoints.get(context.getApplicationContext(), ComplicationSingletonObjectsAccessor.class)).getComplicationManager();
        // The wallpaper proxy wraps the platform manager for the given context; the companion
        // notifier and fallback manager come from their own shared suppliers.
        HeadlessWatchFaceManager manager = new HeadlessWatchFaceManager(new WallpaperManagerProxy(WallpaperManager.getInstance(context)), complicationManager, (CompanionWatchFaceNotifier) DataItemCompanionWatchFaceNotifier.INSTANCE.get(context), (FallbackWatchFaceManager) FallbackWatchFaceManager.INSTANCE.get(context));
        complicationManager.setActiveWatchFace(SupportLibWatchFaceId.create(manager.getCurrentWatchFaceComponent()));
        return manager;
    }, "HeadlessSetter");
    public final CompanionWatchFaceNotifier companionNotifier;
    private final FallbackWatchFaceManager fallbackWatchFaceManager;
    /**
     * Holds WcsWatchFaceChangeListener entries; add does not check for duplicates, and remove
     * drops only the first matching occurrence.
     */
    public final List listeners = new ArrayList();
    public final ComplicationManager complicationManager;
    /**
     * Single slot: subscribing replaces any earlier listener. The runnable reads it only after a
     * change has been applied, and a null value there simply skips that report.
     */
    public CurrentWatchFaceManager$SetCurrentWatchFaceCallback setWatchFaceExternallyListener;
    public final WallpaperManagerProxy wallpaperManager;

    public HeadlessWatchFaceManager(WallpaperManagerProxy wallpaperManager, ComplicationManager complicationManager, CompanionWatchFaceNotifier companionNotifier, FallbackWatchFaceManager fallbackWatchFaceManager) {
        this.wallpaperManager = wallpaperManager;
        // Only complicationManager is checked for null; the other collaborators are stored as
        // given.
        Preconditions.checkNotNull(complicationManager);
        this.complicationManager = complicationManager;
        this.companionNotifier = companionNotifier;
        this.fallbackWatchFaceManager = fallbackWatchFaceManager;
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
    public final ComponentName getCurrentWatchFaceComponent() {
        WallpaperInfo wallpaperInfo = this.wallpaperManager.delegate.getWallpaperInfo();
        // A missing WallpaperInfo and a null component both fall through to the fallback face,
        // which is what is reported after the wallpaper has been cleared.
        ComponentName currentWatchFace = wallpaperInfo != null ? wallpaperInfo.getComponent() : null;
        return currentWatchFace != null ? currentWatchFace : getFallbackWatchFaceComponent();
    }

    /**
     * Called from the runnable's onPostExecute and onCancelled with that run's target face and
     * Boolean result.
     */
    public final void notifyListenersOfCompletedChange(ComponentName currentWatchFace, boolean successful) {
        ThreadUtils.checkOnMainThread();
        for (WcsWatchFaceChangeListener wcsWatchFaceChangeListener : (List<WcsWatchFaceChangeListener>) this.listeners) {
            synchronized (wcsWatchFaceChangeListener.listenerList) {
                // Same countdown walk as in submit: remote clients are visited from the last index
                // to 0, a failing client is logged and skipped, and finishBroadcast closes the
                // pass while the lock is still held.
                int index = wcsWatchFaceChangeListener.listenerList.beginBroadcast();
                while (true) {
                    int index2 = index - 1;
                    if (index > 0) {
                        try {
                            ((WatchFaceChangeApiListener) wcsWatchFaceChangeListener.listenerList.getBroadcastItem(index2)).onWatchFaceChangeCompleted(currentWatchFace, successful);
                            index = index2;
                        } catch (RemoteException e) {
                            LogUtil.logE("WcsWFChangeListener", "Failed to notify the completed watchface change to WCS client.");
                            index = index2;
                        }
                    } else {
                        wcsWatchFaceChangeListener.listenerList.finishBroadcast();
                        break;
                    }
                }
            }
        }
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
    public final void addListener(WcsWatchFaceChangeListener wcsWatchFaceChangeListener) {
        ThreadUtils.checkOnMainThread();
        this.listeners.add(wcsWatchFaceChangeListener);
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
    public final CurrentWatchFaceManager$SetCurrentWatchFaceConfig configureCurrentWatchFace(ComponentName watchFace) {
        // Returns a task that has not started; nothing changes until submit is called on it.
        return new HeadlessWatchFaceManager$SetWatchFaceRunnable(this, watchFace);
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
    public final ComponentName getFallbackWatchFaceComponent() {
        return this.fallbackWatchFaceManager.fallbackWatchFace;
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
    public final void removeListener(WcsWatchFaceChangeListener wcsWatchFaceChangeListener) {
        ThreadUtils.checkOnMainThread();
        this.listeners.remove(wcsWatchFaceChangeListener);
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
    public final void subscribeToSetCurrentExternallyResult(CurrentWatchFaceManager$SetCurrentWatchFaceCallback setWatchFaceExternallyListener) {
        this.setWatchFaceExternallyListener = setWatchFaceExternallyListener;
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager
    public final void unsubscribeToSetCurrentExternallyResult() {
        this.setWatchFaceExternallyListener = null;
    }
}
