/*
 * Named task that runs only when a Gservices flag is on. It checks whether the active watch face
 * comes from the home package and, if so, hands a WatchFaceResetTask for that face's config to the
 * given executor. Each check and each reset is counted through the event logger.
 */
package unnamed;

import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;

import com.google.android.gsf.GservicesValue;

import android.content.ComponentName;

import java.util.concurrent.Executor;
import com.google.common.base.Preconditions;

public final class WatchFaceCrashWorkaround extends NamedRunnable {
    private final GservicesValue enabledFlag;
    private final String homePackage;
    private final TileWrapper eventLogger;
    private final AmbientWatchFaceController wallpaperHelper;
    private final Executor executor;

    public WatchFaceCrashWorkaround(GservicesValue valueHolder, TileWrapper tileWrapper, AmbientWatchFaceController ambientWatchFaceController, String homePackage, Executor executor) {
        super("WatchFaceCrashWorkArnd");
        this.enabledFlag = valueHolder;
        // Rejects a null event logger at construction rather than at the first run.
        Preconditions.checkNotNull(tileWrapper);
        this.eventLogger = tileWrapper;
        this.wallpaperHelper = ambientWatchFaceController;
        this.homePackage = homePackage;
        this.executor = executor;
    }

    @Override
    public final void run() {
        LogUtil.debugLoggable("WatchFaceCrashWorkArnd", "maybeApplyWatchFaceCrashWorkaround: checking");
        // The flag is read on every run, so turning it off stops later checks without rebuilding
        // the task.
        if (!((Boolean) this.enabledFlag.get()).booleanValue()) {
            LogUtil.debugLoggable("WatchFaceCrashWorkArnd", "maybeApplyWatchFaceCrashWorkaround: checking disabled");
            return;
        }
        this.eventLogger.addItem(HomeCounter.WEAR_HOME_START_INTENT_SERVICE_WATCH_FACE_WORKAROUND_CHECK);
        ComponentName activeWatchFace = this.wallpaperHelper.getActiveWatchFace();
        LogUtil.debugLoggableFormat("WatchFaceCrashWorkArnd", "maybeApplyWatchFaceCrashWorkaround: current: %s", activeWatchFace);
        // Only a watch face from the home package triggers the reset; any other face leaves the
        // wallpaper alone.
        if (activeWatchFace.getPackageName().equals(this.homePackage)) {
            LogUtil.debugLoggableFormat("WatchFaceCrashWorkArnd", "maybeApplyWatchFaceCrashWorkaround: resetting wallpaper to %s", activeWatchFace);
            this.eventLogger.addItem(HomeCounter.WEAR_HOME_START_INTENT_SERVICE_WATCH_FACE_WORKAROUND_APPLY);
            SetWatchFaceTask watchFaceConfig = this.wallpaperHelper.getWatchFaceConfig(activeWatchFace);
            // The reset is not run inline; it is handed to the executor as its own named task.
            this.executor.execute(new WatchFaceResetTask(watchFaceConfig));
        }
    }
}
