/*
 * Sets the current watch face off the main thread, either by making it the live wallpaper or, when
 * the target is the fallback face, by clearing the wallpaper. submit() runs on the main thread,
 * tells every registered change listener that a change has started, then queues doInBackground on
 * the user executor. doInBackground applies the change. On success it also updates the companion
 * data item and the complication manager's active face. It then reports the outcome to the
 * optional callback and, when enabled, to the manager's external listener. Its Boolean result is
 * what onPostExecute and onCancelled cast back and pass on to the same change listeners as the
 * completion event.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceChangeApiListener;
import com.google.android.clockwork.wcs.complications.SupportLibWatchFaceId;
import com.google.android.clockwork.wcs.service.watchfacepicker.WcsWatchFaceChangeListener;

import java.io.IOException;
import java.util.List;

/**
 * Obtained from HeadlessWatchFaceManager.configureCurrentWatchFace; callers may set callback and
 * sendExternalIntent before calling submit, because doInBackground reads both only when it runs.
 */
public final class HeadlessWatchFaceManager$SetWatchFaceRunnable extends CwAsyncTask implements CurrentWatchFaceManager$SetCurrentWatchFaceConfig {
    /**
     * Optional; when non-null it receives completed(...) once per run, including the same-face
     * short circuit, which reports true.
     */
    public CurrentWatchFaceManager$SetCurrentWatchFaceCallback callback;
    final HeadlessWatchFaceManager headlessWatchFaceManager;
    /**
     * When false, the manager's externally subscribed listener is not told the result; the
     * callback and the change listeners still are.
     */
    public boolean sendExternalIntent = true;
    private final ComponentName watchFace;

    public HeadlessWatchFaceManager$SetWatchFaceRunnable(HeadlessWatchFaceManager headlessWatchFaceManager, ComponentName watchFace) {
        super("SetWatchFaceRunnable");
        this.headlessWatchFaceManager = headlessWatchFaceManager;
        this.watchFace = watchFace;
    }

    @Override // com.google.android.clockwork.common.concurrent.CwAsyncTask
    protected final Object doInBackground(Object[] voids) {
        // Stays false unless the fallback face is requested and clearing the wallpaper succeeds.
        boolean z = false;
        LogUtil.logD("HeadlessSetter", "Running SetWatchFaceRunnable");
        ComponentName oldWatchFace = this.headlessWatchFaceManager.getCurrentWatchFaceComponent();
        // Asking for the fallback face means removing the live wallpaper, since
        // getCurrentWatchFaceComponent reports the fallback whenever no wallpaper component is
        // set.
        boolean isClearingWallpaper = this.watchFace.equals(this.headlessWatchFaceManager.getFallbackWatchFaceComponent());
        if (isClearingWallpaper) {
            LogUtil.logD("HeadlessSetter", "New watch face is the system default. Clearing wallpaper. %s", this.watchFace);
            WallpaperManagerProxy wallpaperManagerProxy = this.headlessWatchFaceManager.wallpaperManager;
            try {
                // Clears both the system and the lock wallpaper.
                wallpaperManagerProxy.delegate.clear(3);
                // z marks a successful clear; on the clear path setWallpaperComponent is skipped
                // below.
                z = true;
            } catch (IOException e) {
                LogUtil.logE("WallpaperManagerProxy", e, "Failed to clear the wallpaper");
                z = false;
            }
        }
        // Compared against the face read before any clear, so a fallback request while the
        // fallback is already current ends here with true, and the external listener is not called
        // on this path.
        if (oldWatchFace.equals(this.watchFace)) {
            LogUtil.logD("HeadlessSetter", "New watch face is same as the old one. Short circuiting. %s", this.watchFace);
            if (this.callback != null) {
                this.callback.completed(true);
            }
            return true;
        }
        // Starts as the clear result: true after a successful clear, and false if the clear
        // failed, in which case the condition below also skips setting a component and the run
        // reports failure.
        boolean newWatchFaceSet = z;
        try {
            if (!z && !isClearingWallpaper) {
                WallpaperManagerProxy wallpaperManagerProxy2 = this.headlessWatchFaceManager.wallpaperManager;
                ComponentName componentName = this.watchFace;
                // Success needs both: the wallpaper call must return true, and a fresh read must
                // confirm that the requested component is now current.
                newWatchFaceSet = wallpaperManagerProxy2.delegate.setWallpaperComponent(componentName)
                        && this.headlessWatchFaceManager.getCurrentWatchFaceComponent().equals(this.watchFace);
            }
            if (newWatchFaceSet) {
                ComponentName componentName2 = this.watchFace;
                HeadlessWatchFaceManager headlessWatchFaceManager = this.headlessWatchFaceManager;
                headlessWatchFaceManager.companionNotifier.updateCurrentWatchFaceDataItem(componentName2);
                headlessWatchFaceManager.complicationManager.setActiveWatchFace(SupportLibWatchFaceId.create(componentName2));
            } else {
                LogUtil.logE("HeadlessSetter", "Failed to set the watch face from headless setter " + this.watchFace);
            }
        } catch (IllegalArgumentException e2) {
            LogUtil.logE("HeadlessSetter", e2, "Failed to set the watch face from headless setter " + this.watchFace);
        }
        if (this.sendExternalIntent) {
            CurrentWatchFaceManager$SetCurrentWatchFaceCallback setWatchFaceExternallyListener = this.headlessWatchFaceManager.setWatchFaceExternallyListener;
            if (setWatchFaceExternallyListener != null) {
                setWatchFaceExternallyListener.completed(newWatchFaceSet);
            }
        }
        if (this.callback != null) {
            this.callback.completed(newWatchFaceSet);
        }
        return Boolean.valueOf(newWatchFaceSet);
    }

    @Override // com.google.android.clockwork.common.concurrent.CwAsyncTask
    public final void onCancelled(Object result) {
        this.headlessWatchFaceManager.notifyListenersOfCompletedChange(this.watchFace, (Boolean) result);
    }

    @Override // com.google.android.clockwork.common.concurrent.CwAsyncTask
    protected final void onPostExecute(Object result) {
        this.headlessWatchFaceManager.notifyListenersOfCompletedChange(this.watchFace, (Boolean) result);
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.CurrentWatchFaceManager$SetCurrentWatchFaceConfig
    public final void submit() {
        // Must run on the main thread, the only thread on which the listener list is read or
        // changed.
        ThreadUtils.checkOnMainThread();
        LogUtil.logD("HeadlessSetter", "Scheduling SetWatchFaceRunnable on executor");
        HeadlessWatchFaceManager headlessWatchFaceManager = this.headlessWatchFaceManager;
        ComponentName watchFace = this.watchFace;
        ThreadUtils.checkOnMainThread();
        for (WcsWatchFaceChangeListener wcsWatchFaceChangeListener : (List<WcsWatchFaceChangeListener>) headlessWatchFaceManager.listeners) {
            synchronized (wcsWatchFaceChangeListener.listenerList) {
                // Walks the remote clients from the last index down to 0; with 3 clients it calls
                // items 2, 1 and 0, then reaches i = 0 and calls finishBroadcast. A client that
                // throws RemoteException is logged, and the loop moves on.
                int i = wcsWatchFaceChangeListener.listenerList.beginBroadcast();
                while (true) {
                    int i2 = i - 1;
                    if (i > 0) {
                        try {
                            ((WatchFaceChangeApiListener) wcsWatchFaceChangeListener.listenerList.getBroadcastItem(i2)).onWatchFaceChangeStarted(watchFace);
                            i = i2;
                        } catch (RemoteException e) {
                            LogUtil.logE("WcsWFChangeListener", "Failed to notify the started watchface change to WCS client.");
                            i = i2;
                        }
                    } else {
                        wcsWatchFaceChangeListener.listenerList.finishBroadcast();
                        break;
                    }
                }
            }
        }
        // doInBackground ignores its parameters, so an empty array is enough.
        Object[] objArr = new Void[0];
        submitOnExecutor(((IExecutors) Executors.INSTANCE.get()).getUserExecutor(), objArr);
    }
}
