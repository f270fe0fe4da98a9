/*
 * Sets and reports the active watch face through a wallpaper wrapper, and falls back to a default
 * component when no wallpaper component is set. getWatchFaceConfig returns a SetWatchFaceTask
 * bound to this setter. That task's schedule marks every registered controller as changing, and
 * notifyWatchFaceChanged clears the mark again. Controllers are added, removed and walked only on
 * the main thread. One listener is held at a time: addAmbientListener replaces it and release
 * clears it.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.content.ComponentName;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;

public final class HeadlessSetter implements AmbientWatchFaceController {
    public static final SingletonProvider LOG = new SingletonProvider(InstanceFactory2.headlessWatchFaceSetter, "HeadlessSetter");

    /**
     * Set by addAmbientListener and nulled by release; a task notifies it only when its
     * notifyListenerOnFinish is true and the face was not already active.
     */
    public AmbientChangeListener listener;
    /**
     * Plain ArrayList; every add, remove and iteration runs after ThreadUtils.checkOnMainThread.
     */
    public final List controllers;
    public final TileWrapper wallpaperManager;
    public final ComplicationController settings;
    public final WatchFaceStore store;
    private final FallbackWatchFaceManager defaultSource;

    public HeadlessSetter(TileWrapper wallpaperManager, ComplicationController settings, WatchFaceStore store, FallbackWatchFaceManager defaultSource) {
        this.controllers = new ArrayList();
        this.wallpaperManager = wallpaperManager;
        Preconditions.checkNotNull(settings);
        this.settings = settings;
        Preconditions.checkNotNull(store);
        this.store = store;
        this.defaultSource = defaultSource;
    }

    /**
     * Reached from the task's onPostExecute and onCancelled; success is only logged, so each
     * controller is released from its changing state either way. With no controllers registered,
     * nothing is validated.
     */
    public final void notifyWatchFaceChanged(ComponentName watchFace, boolean success) {
        ThreadUtils.checkOnMainThread();
        for (MultiTargetHolder controller : (List<MultiTargetHolder>) controllers) {
            WatchFaceId.validate(watchFace);
            AmbientController controllerX = (AmbientController) ((MultiTargetHolder) controller.a).a;
            LogUtil.debugLoggableFormat("WatchFaceUiController",
                    "Watch face change completed. success=%b,pendingShow=%b", success, controllerX.pendingShow);
            controllerX.watchFaceChanging = false;
            // A show asked for during the change runs now, whether or not the change worked.
            if (controllerX.pendingShow) {
                controllerX.showWatchFace();
                controllerX.pendingShow = false;
            }
        }
    }

    @Override
    public final ComponentName getActiveWatchFace() {
        // A null component means no wallpaper component is set, for example right after the task
        // clears the wallpaper, so the default is reported instead.
        ComponentName componentName = wallpaperManager.getWallpaperComponent();
        return componentName != null ? componentName : getDefaultComponent();
    }

    @Override
    public final void addAmbientListener(AmbientChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final SetWatchFaceTask getWatchFaceConfig(ComponentName componentName) {
        // Each call builds a new, unstarted task; nothing runs until its schedule is called.
        return new SetWatchFaceTask(this, componentName);
    }

    @Override
    public final void release() {
        listener = null;
    }

    @Override
    public final void setAmbientController(MultiTargetHolder controller) {
        ThreadUtils.checkOnMainThread();
        controllers.add(controller);
    }

    @Override
    public final void clearAmbientController(MultiTargetHolder controller) {
        ThreadUtils.checkOnMainThread();
        controllers.remove(controller);
    }

    public final ComponentName getDefaultComponent() {
        // Read on every call rather than cached, so the task always compares against the manager's
        // current fallback.
        return defaultSource.fallbackComponent;
    }
}
