/*
 * Shows and hides a battery dialog on the home screen, and manages the dedicated time-only watch
 * face, when the module is attached. attachUiModeController enables the assist activity, switches
 * to the configured watch face while caching the previous one in a preference, registers with the
 * controller, and adds a full-screen reminder overlay. onTransition routes flings in the none and
 * watch-face modes to a type-0 ModeHandlerAdapter, which toggles the dialog. Battery events keep
 * batteryPercent current; they restore the cached face and recreate the activity when the battery
 * is not low or the mode is unavailable.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.module.timeonlymode.TimeOnlyModeAssistActivity;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.base.Preconditions;

public final class TimeOnlyModeModule implements HomeUiModeListener {
    public final Activity activity;
    private final AvailableCheck timeOnlySupport;
    private final HomeUpdateNotifController watchFaceManager;
    /**
     * Type 0 makes the adapter return false for mode changes and key-ups, and toggle this module's
     * dialog on a fling.
     */
    final UiModeInputHandler handler = new ModeHandlerAdapter(this, 0);
    public TimeOnlyModeDialog dialog;
    /**
     * Whole percent, 0–100 for a normalized level between 0 and 1; it is read when the dialog is
     * first built.
     */
    public int batteryPercent;
    public final ElapsedTimes settings;
    /**
     * Set by attachUiModeController and cleared by onBusReady, so onBusReady must come after
     * attach.
     */
    private UiModeController homeController = null;

    @Override
    public final void attachModeRequester(ModeRequester modeRequester, HomeRootView homeRootView) {
    }

    @Override
    public final void attachUiModeController(UiModeController uiModeController, HomeRootView homeRootView) {
        TraceSection begin = Trace2.begin("TimeOnlyModeOnModule.initialize");
        try {
            TimeOnlyModeAssistActivity.setAssistEnabled(this.activity, true);
            HomeUpdateNotifController homeUpdateNotifController = this.watchFaceManager;
            ComponentName activeWatchFace = ((AmbientWatchFaceController) homeUpdateNotifController.helper).getActiveWatchFace();
            // Nothing is switched when the active face already is the configured face.
            if (!activeWatchFace.equals(homeUpdateNotifController.config)) {
                homeUpdateNotifController.setComponentEnabled((ComponentName) homeUpdateNotifController.config, true);
                String str2 = (String) ((PreferenceAccessor) homeUpdateNotifController.source).get();
                // An already cached face is kept, so a second switch does not overwrite the face
                // to return to with the time-only face.
                if (!TextUtils.isEmpty(str2)) {
                    LogUtil.warn("TomWatchFaceMgr", TimerEvent.joinStringAndObject(str2, activeWatchFace, "cached watch face found: ", "; skip writing new watch face: "));
                } else {
                    ((PreferenceAccessor) homeUpdateNotifController.source).set(activeWatchFace.flattenToString());
                }
                LogUtil.debugLoggableFormat("TomWatchFaceMgr", "loading TOM watch face: %s", homeUpdateNotifController.config);
                ((AmbientWatchFaceController) homeUpdateNotifController.helper).getWatchFaceConfig((ComponentName) homeUpdateNotifController.config).schedule();
            }
            // The controller is checked before it is stored or registered with, so a null fails
            // before any state changes.
            Preconditions.checkNotNull(uiModeController);
            this.homeController = uiModeController;
            uiModeController.register(this);
            // The reminder overlay fills the root view.
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.mode_set_reminder, homeRootView, false);
            // The overlay is added with MATCH_PARENT in both directions, so it covers the whole
            // root view.
            homeRootView.addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            inflate.setAccessibilityDelegate(new TimeOnlyModeAccessibilityDelegate(this));
        } finally {
            Trace2.end(begin);
        }
    }

    @Override
    public final void onBusReady() {
        // Unregisters from the controller saved in attach. Calling this without an earlier attach
        // throws, because homeController is then null.
        this.homeController.unregister(this);
        this.homeController = null;
    }

    @Override
    public final void onConfigChanged(RecognizerRegistrar recognizerRegistrar) {
    }

    @Override
    public final void onTransition(WearableHelper wearableHelper, WearableHelper wearableHelper2) {
        TraceSection begin = Trace2.begin("TimeOnlyModeOnModule.registerHandlers");
        try {
            // Registered for both modes, so a fling on the watch face or in no mode toggles the
            // dialog.
            wearableHelper.addHandler(DisplayMode.MODE_NONE, this.handler, 2);
            wearableHelper.addHandler(DisplayMode.MODE_WATCH_FACE, this.handler, 2);
        } finally {
            Trace2.end(begin);
        }
    }

    @Subscriber
    public void onBatteryStateChange(BatteryChargeStateEvent batteryChargeStateEvent) {
        // Restores the cached face and recreates the activity whenever the battery is not low or
        // time-only mode is unavailable; only a low battery with the mode available keeps the
        // current state.
        if (!batteryChargeStateEvent.isLowBattery || !this.timeOnlySupport.isAvailable()) {
            this.watchFaceManager.restoreCachedWatchFace();
            this.activity.recreate();
        }
        // Truncated toward zero: 0.157 × 100 = 15.7 gives 15. It is updated even after a recreate
        // is requested.
        this.batteryPercent = (int) (batteryChargeStateEvent.normalizedBatteryLevel * 100.0f);
    }

    @Subscriber
    public void onHomeActivityLifecycleEvent(HomeActivityLifecycleEvent homeLifecycleEvent) {
        TimeOnlyModeDialog homeDialog;
        // Dismisses a showing dialog when the home activity stops, so it is not left open behind
        // the stopped activity.
        if (homeLifecycleEvent == HomeActivityLifecycleEvent.LIFECYCLE_ON_STOP && (homeDialog = this.dialog) != null && homeDialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("supportsTimeOnlyMode", this.timeOnlySupport.isAvailable());
        // Always prints false here.
        indentingPrinter.printKeyValue("inTimeOnlyMode", false);
        indentingPrinter.decreaseIndent();
    }

    public TimeOnlyModeModule(Activity activity, AvailableCheck availableCheck, HomeUpdateNotifController homeUpdateNotifController, ElapsedTimes elapsedTimes) {
        this.activity = activity;
        this.timeOnlySupport = availableCheck;
        this.watchFaceManager = homeUpdateNotifController;
        Preconditions.checkNotNull(elapsedTimes);
        this.settings = elapsedTimes;
    }
}
