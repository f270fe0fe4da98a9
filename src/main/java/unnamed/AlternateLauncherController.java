/*
 * Drives a separate launcher app as one of the home screen's display modes. A touch request to
 * enter from the watch face sets isLauncherOpen, sends the open broadcast and starts the launch
 * intent. The next resume lifecycle event then sets launchedAlternateLauncher and claims
 * MODE_ALTERNATE_LAUNCHER from the mode controller. Pause, exit, some ambient events, card changes
 * and launcher mode requests all end in closeAlternateLauncher. That method clears both flags,
 * broadcasts the close, and hands the mode back.
 */
package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;

import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;

import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.base.Preconditions;

public final class AlternateLauncherController implements HomeScreenCallbacks {
    /**
     * Set only on a resume that follows a requested launch. It lets pause close the launcher, and
     * it lets canEnterModeFrom accept requests that are not touch-driven.
     */
    boolean launchedAlternateLauncher;
    /**
     * Set when the launch intent is started, before the activity has resumed.
     */
    boolean isLauncherOpen;
    private final UiModeController modeController;
    private final Intent launchIntent;
    private final Intent closeIntent;
    private final IntentCallback activityStarter;
    private final DataStore broadcaster;
    private final SyncManager metricsLogger;
    private final HomeHelper homeState;

    /**
     * Has no guard, so onExit and canEnterMode send both close broadcasts and release the mode
     * even when nothing was open.
     */
    private void closeAlternateLauncher() {
        isLauncherOpen = false;
        launchedAlternateLauncher = false;
        homeState.sendCloseBroadcast();
        ((BroadcastSender) broadcaster).context.sendBroadcast(closeIntent);
        modeController.releaseMode(DisplayMode.MODE_ALTERNATE_LAUNCHER);
    }

    /**
     * Only modeController and launchIntent are null-checked; the other collaborators are stored as
     * given.
     */
    public AlternateLauncherController(UiModeController modeController, Intent launchIntent,
            Intent closeIntent, IntentCallback activityStarter, DataStore broadcaster,
            SyncManager metricsLogger, HomeHelper homeState) {
        Preconditions.checkNotNull(modeController);
        this.modeController = modeController;
        Preconditions.checkNotNull(launchIntent);
        this.launchIntent = launchIntent;
        this.closeIntent = closeIntent;
        this.activityStarter = activityStarter;
        this.broadcaster = broadcaster;
        this.metricsLogger = metricsLogger;
        this.homeState = homeState;
    }

    @Override
    public void attachRootView(UiModeController modeController, HomeRootView rootView) {
        // no-op
    }

    @Override
    public void onResume() {
        // no-op
    }

    @Override
    public void onPause() {
        if (launchedAlternateLauncher) {
            closeAlternateLauncher();
        }
    }

    @Override
    public void setCardVisibility(IndentingPrinter pw, boolean dump) {
        pw.println("AlternateLauncherController");
        pw.increaseIndent();
        pw.printlnKeyValue("isLauncherOpen", isLauncherOpen);
        pw.printlnKeyValue("launchedAlternateLauncher", launchedAlternateLauncher);
        pw.newline();
        pw.decreaseIndent();
    }

    @Override
    public void onExit() {
        closeAlternateLauncher();
    }

    @Override
    public void handleAction(String action) {
        // no-op
    }

    @Override
    public void onAmbientEvent(AmbientEvent event) {
        // Closes only for ambient events whose type is 0, and only while a launch is open.
        if (event.type == 0 && isLauncherOpen) {
            closeAlternateLauncher();
        }
    }

    @Override
    public void onCardsChanged() {
        if (isLauncherOpen) {
            closeAlternateLauncher();
        }
    }

    @Override
    public void onStart() {
        // no-op
    }

    @Override
    public void onTrimMemory(TrimMemoryEvent event) {
        // no-op
    }

    @Override
    public void onDataUpdate(HomeActivityLifecycleEvent event) {
        // Example: a watch-face tap sets isLauncherOpen, then LIFECYCLE_ON_RESUME sets
        // launchedAlternateLauncher and requests the mode. LIFECYCLE_ON_PAUSE then closes only if
        // that resume step ran.
        switch (event) {
            case LIFECYCLE_ON_RESUME:
                if (isLauncherOpen) {
                    launchedAlternateLauncher = true;
                    // If the mode controller refuses the mode, closeAlternateLauncher rolls back
                    // both flags and broadcasts the close.
                    if (!modeController.enterMode(DisplayMode.MODE_ALTERNATE_LAUNCHER, this)) {
                        closeAlternateLauncher();
                    }
                }
                break;
            case LIFECYCLE_ON_PAUSE:
                if (launchedAlternateLauncher) {
                    closeAlternateLauncher();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean canEnterModeAt(DisplayMode mode, int position) {
        // This controller never accepts entry at a position.
        return false;
    }

    @Override
    public boolean canEnterMode(DisplayMode mode) {
        // A request for either launcher mode tears the alternate launcher down and reports that it
        // accepted.
        if (mode == DisplayMode.MODE_LAUNCHER || mode == DisplayMode.MODE_ALTERNATE_LAUNCHER) {
            closeAlternateLauncher();
            return true;
        }
        return false;
    }

    @Override
    public boolean canEnterModeFrom(DisplayMode incomingMode, Point launchCoord, boolean isTouchMediated) {
        // Trace: isTouchMediated false and launchedAlternateLauncher false returns false with no
        // state change. A touch request, or any request after a resume has claimed the mode, gets
        // through.
        if (!isTouchMediated && !launchedAlternateLauncher) {
            return false;
        }
        if (incomingMode == DisplayMode.MODE_WATCH_FACE) {
            isLauncherOpen = true;
            homeState.sendOpenBroadcast();
            // The same intent object is reused, so each launch overwrites the "launch_coord" extra
            // with the latest point.
            launchIntent.putExtra("launch_coord", launchCoord);
            activityStarter.handle(launchIntent);
            return true;
        } else if (incomingMode == DisplayMode.MODE_LAUNCHER
                || incomingMode == DisplayMode.MODE_ALTERNATE_LAUNCHER) {
            // Entering a launcher mode while this one is up counts as a dismissal:
            // WearEventCode.LAUNCHER_DISMISS_VIA_BUTTON goes to metricsLogger, then the launcher
            // is closed.
            metricsLogger.unregister(WearEventCode.LAUNCHER_DISMISS_VIA_BUTTON);
            closeAlternateLauncher();
            return true;
        }
        // Any other incoming mode is declined and leaves the flags as they were.
        return false;
    }

    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean isInteractive() {
        return false;
    }
}
