/*
 * Changes the current watch face off the main thread by setting or clearing the live wallpaper,
 * then reports the outcome. A caller configures the task with withCallback and
 * suppressExternalIntent, then calls submit on the main thread. submit marks each listener's
 * controller as mid-change. doInBackground then does the wallpaper work, updates the companion and
 * complication state, and calls the optional callback. onPostExecute or onCancelled passes the
 * Boolean result to every listener on the main thread. The task shares the manager's listener
 * list, collaborators and fallback face.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.ThreadUtils;

import java.io.IOException;

/**
 * The task is also its own configuration object, so withCallback and suppressExternalIntent return
 * this and can be chained before submit.
 */
final class HeadlessWatchFaceManager$SetWatchFaceRunnable extends CwAsyncTask implements CurrentWatchFaceManager$SetCurrentWatchFaceConfig {
    private CurrentWatchFaceManager$SetCurrentWatchFaceCallback callback;
    private final HeadlessWatchFaceManager headlessManager;
    /**
     * Set to true in the constructor, so the local broadcast is sent unless suppressExternalIntent
     * clears this flag before the task runs.
     */
    private boolean sendExternalIntent;
    private final ComponentName watchFace;

    HeadlessWatchFaceManager$SetWatchFaceRunnable(HeadlessWatchFaceManager headlessWatchFaceManager, ComponentName componentName) {
        super("SetWatchFaceRunnable");
        this.sendExternalIntent = true;
        this.headlessManager = headlessWatchFaceManager;
        this.watchFace = componentName;
    }

    /**
     * Returns a Boolean that is true when the face is already current or the wallpaper change
     * worked. The callback is invoked here rather than from onPostExecute.
     */
    protected final Object doInBackground(Object[] objArr) {
        boolean wallpaperSet;
        Log.d("HeadlessSetter", "Running SetWatchFaceRunnable");
        // The current face is read before any clearing. For example, with X current and the
        // fallback requested, the wallpaper is cleared, this value is still X, and the same-face
        // check below does not short-circuit.
        ComponentName currentWatchFaceComponent = this.headlessManager.getCurrentWatchFaceComponent();
        if (this.watchFace.equals(this.headlessManager.oemWatchFacePreferences.fallbackWatchface)) {
            String watchFaceString = String.valueOf(this.watchFace);
            Log.d("HeadlessSetter", new StringBuilder(String.valueOf(watchFaceString).length() + 58).append("New watch face is the system default. Clearing wallpaper. ").append(watchFaceString).toString());
            WallpaperManagerProxy wallpaperManager = this.headlessManager.wallpaperManager;
            try {
                wallpaperManager.delegate.clear(3);
                wallpaperSet = true;
            } catch (IOException e) {
                Log.e("WallpaperManagerProxy", "Failed to clear the wallpaper", e);
                // A failed clear leaves the face unset; setWallpaperComponent is still skipped below.
                wallpaperSet = false;
            }
        } else {
            wallpaperSet = false;
        }
        // When the face is unchanged, this reports true even if the fallback clear above failed.
        // For example, when the fallback is current and requested again, the wallpaper is cleared
        // and the result is still true.
        if (currentWatchFaceComponent.equals(this.watchFace)) {
            String watchFaceString = String.valueOf(this.watchFace);
            Log.d("HeadlessSetter", new StringBuilder(String.valueOf(watchFaceString).length() + 57).append("New watch face is same as the old one. Short circuiting. ").append(watchFaceString).toString());
            if (this.callback != null) {
                this.callback.completed(true);
            }
            return true;
        }
        try {
            // setWallpaperComponent is used only for non-fallback faces. For the fallback,
            // wallpaperSet holds the result of the clear.
            if (!wallpaperSet && !this.watchFace.equals(this.headlessManager.oemWatchFacePreferences.fallbackWatchface)) {
                WallpaperManagerProxy wallpaperManager = this.headlessManager.wallpaperManager;
                ComponentName componentName = this.watchFace;
                wallpaperSet = wallpaperManager.delegate.setWallpaperComponent(componentName);
            }
            // On success, the companion data item and the active face for complications are
            // updated before the optional broadcast.
            if (wallpaperSet) {
                ComponentName componentName = this.watchFace;
                this.headlessManager.companionNotifier.updateCurrentWatchFaceDataItem(componentName);
                this.headlessManager.complicationManager.setActiveWatchFace(componentName);
                if (this.sendExternalIntent) {
                    this.headlessManager.localBroadcastManager.sendBroadcast(new Intent("watch_face_set_outside_ui"));
                }
            } else {
                String watchFaceString = String.valueOf(this.watchFace);
                Log.e("HeadlessSetter", new StringBuilder(String.valueOf(watchFaceString).length() + 50).append("Failed to set the watch face from headless setter ").append(watchFaceString).toString());
            }
        } catch (IllegalArgumentException e2) {
            String watchFaceString = String.valueOf(this.watchFace);
            Log.e("HeadlessSetter", new StringBuilder(String.valueOf(watchFaceString).length() + 50).append("Failed to set the watch face from headless setter ").append(watchFaceString).toString(), e2);
        }
        if (this.callback != null) {
            this.callback.completed(wallpaperSet);
        }
        return Boolean.valueOf(wallpaperSet);
    }

    public final CurrentWatchFaceManager$SetCurrentWatchFaceConfig withCallback(CurrentWatchFaceManager$SetCurrentWatchFaceCallback setCurrentWatchFaceCallback) {
        this.callback = setCurrentWatchFaceCallback;
        return this;
    }

    public final CurrentWatchFaceManager$SetCurrentWatchFaceConfig suppressExternalIntent() {
        this.sendExternalIntent = false;
        return this;
    }

    /**
     * Must be called on the main thread. For every listener it sets watchFaceChangeInProgress and
     * cancels any pending restoreWatchFaceRunnable on that controller's main-thread handler before
     * the task is scheduled.
     */
    public final void submit() {
        ThreadUtils.checkOnMainThread();
        Log.d("HeadlessSetter", "Scheduling SetWatchFaceRunnable on executor");
        HeadlessWatchFaceManager headlessWatchFaceManager = this.headlessManager;
        ThreadUtils.checkOnMainThread();
        for (CurrentWatchFaceManager$WatchFaceChangeListener listener : headlessWatchFaceManager.listeners) {
            ThreadUtils.checkOnMainThread();
            // Keep the watch face hidden until the change has completed.
            listener.controller.watchFaceChangeInProgress = true;
            if (Log.isLoggable("WatchFaceController", Log.DEBUG)) {
                Log.d("WatchFaceController", "Watch face change in progress. Blocking show watch face");
            }
            WatchFaceController controller = listener.controller;
            controller.mainThreadHandler.removeCallbacks(controller.restoreWatchFaceRunnable);
        }
        submitUser(new Void[0]);
    }

    /**
     * Runs on the main thread and iterates the live listener list, so a listener must not add or
     * remove listeners from watchFaceChangeCompleted, or ArrayList iteration fails.
     */
    protected final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        HeadlessWatchFaceManager headlessWatchFaceManager = this.headlessManager;
        boolean booleanValue = bool.booleanValue();
        ThreadUtils.checkOnMainThread();
        for (CurrentWatchFaceManager$WatchFaceChangeListener listener : headlessWatchFaceManager.listeners) {
            listener.watchFaceChangeCompleted(booleanValue);
        }
    }

    /**
     * Gives listeners the same completion call on cancellation, so they hear an outcome whether or
     * not the task finished.
     */
    public final void onCancelled(Object obj) {
        Boolean bool = (Boolean) obj;
        HeadlessWatchFaceManager headlessWatchFaceManager = this.headlessManager;
        boolean booleanValue = bool.booleanValue();
        ThreadUtils.checkOnMainThread();
        for (CurrentWatchFaceManager$WatchFaceChangeListener listener : headlessWatchFaceManager.listeners) {
            listener.watchFaceChangeCompleted(booleanValue);
        }
    }
}
