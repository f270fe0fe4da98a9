/*
 * Switches the watch face off the main thread. schedule runs on the main thread, flags the owner's
 * controllers and starts the task. doInBackground then chooses among three paths. A target equal
 * to the default clears the wallpaper. A target that is already active returns at once. Any other
 * target is set as the wallpaper component and read back to confirm. On success the face is
 * recorded in the owner's store and settings. Both listeners hear the result, and the finish
 * callbacks hand it to the owner.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.app.WallpaperManager;
import android.content.ComponentName;

import androidx.wear.ambient.MultiTargetHolder;

import java.io.IOException;
import java.util.List;

public final class SetWatchFaceTask extends AsyncTaskBase {
    /**
     * Task-level listener; unlike the owner's listener it is also told on the short-circuit path.
     */
    public AmbientChangeListener listener;
    public boolean notifyListenerOnFinish;
    final HeadlessSetter owner;
    private final ComponentName componentName;

    public SetWatchFaceTask(HeadlessSetter headlessSetter, ComponentName componentName) {
        super("SetWatchFaceRunnable");

        this.owner = headlessSetter;
        this.notifyListenerOnFinish = true;
        this.componentName = componentName;
    }

    protected @Override Object doInBackground(Object[] params) {
        Void[] paramsZ = (Void[]) params;

        LogUtil.debugLoggable("HeadlessSetter", "Running SetWatchFaceRunnable");

        // Read before any clearing. A change to the default from another face therefore still sees
        // the old face and does not short-circuit.
        ComponentName activeWatchFace = owner.getActiveWatchFace();
        boolean useDefaultBecauseNull = false;

        // The default path counts as success even if clearing throws IOException, because
        // useDefaultBecauseNull is already true.
        if (componentName.equals(owner.getDefaultComponent())) {
            LogUtil.debugLoggableFormat("HeadlessSetter", "New watch face is the system default. Clearing wallpaper. %s", componentName);
            TileWrapper wallpaperManager = owner.wallpaperManager;
            useDefaultBecauseNull = true;
            try {
                ((WallpaperManager) wallpaperManager.wrapped).clear(1 | 2);
            } catch (IOException e) {
                LogUtil.errorWithThrowable("WallpaperManagerProxy", e, "Failed to clear the wallpaper");
            }
        }

        // Example: active A, target A returns true without touching store or settings and without
        // telling the owner's listener. When the target is the already active default, the
        // wallpaper has still been cleared above.
        if (activeWatchFace.equals(componentName)) {
            LogUtil.debugLoggableFormat("HeadlessSetter", "New watch face is same as the old one. Short circuiting. %s", componentName);
            if (listener != null) {
                listener.onAmbientChanged(true);
            }
            return true;
        }

        // A failure while recording the new face keeps the result of setting it.
        boolean mResult = false;
        try {
            if (useDefaultBecauseNull) {
                mResult = true;
            } else {
                TileWrapper wallpaperManager = owner.wallpaperManager;
                ComponentName component = componentName;

                // A true return is not trusted alone: if the active face read back is still B
                // after asking for A, the result is false.
                if (((WallpaperManager) wallpaperManager.wrapped).setWallpaperComponent(component)){
                    ComponentName activeWatchFace2 = owner.getActiveWatchFace();
                    if (activeWatchFace2.equals(componentName)) {
                        mResult = true;
                    } else {
                        mResult = false;
                    }
                } else {
                    mResult = false;
                }
            }

            if (mResult) {
                owner.store.setCurrentWatchFace(componentName);
                owner.settings.setActiveWatchFace(WatchFaceFavoriteId.of(componentName));
            } else {
                LogUtil.error("HeadlessSetter", "Failed to set the watch face from headless setter ".concat(String.valueOf(componentName)));
            }
        } catch (IllegalArgumentException e2) {
            LogUtil.errorWithThrowable("HeadlessSetter", e2,
                    "Failed to set the watch face from headless setter ".concat(String.valueOf(componentName)));
        }

        // Both listeners can receive the same result when both are set.
        if (notifyListenerOnFinish && owner.listener != null) {
            owner.listener.onAmbientChanged(mResult);
        }
        if (listener != null) {
            listener.onAmbientChanged(mResult);
        }

        return mResult;
    }

    protected @Override void onCancelled(Object mResult) {
        Boolean mResultZ = (Boolean) mResult;
        owner.notifyWatchFaceChanged(componentName, mResultZ);
    }

    protected @Override void onPostExecute(Object mResult) {
        Boolean mResultZ = (Boolean) mResult;
        owner.notifyWatchFaceChanged(componentName, mResultZ);
    }

    /**
     * Marks every controller as changing and cancels any pending restore of an earlier face before
     * work starts; notifyWatchFaceChanged lifts the mark when the task finishes or is cancelled.
     */
    public final void schedule() {
        ThreadUtils.checkOnMainThread();
        LogUtil.debugLoggable("HeadlessSetter", "Scheduling SetWatchFaceRunnable on executor");
        HeadlessSetter headlessSetter = owner;
        ComponentName mNewComponentName = componentName;
        ThreadUtils.checkOnMainThread();
        for (MultiTargetHolder controller : (List<MultiTargetHolder>) headlessSetter.controllers) {
            WatchFaceId.validate(mNewComponentName);
            AmbientController controllerX = (AmbientController) ((MultiTargetHolder) controller.a).a;
            controllerX.watchFaceChanging = true;
            LogUtil.debugLoggable("WatchFaceUiController", "Watch face change in progress. Blocking show watch face");
            if (controllerX.restoreFuture != null && !controllerX.restoreFuture.isCancelled()) {
                controllerX.restoreFuture.cancel(true);
            }
        }

        // doInBackground ignores its parameters, so an empty array is passed.
        this.execute(new Void[0]);
    }
}
