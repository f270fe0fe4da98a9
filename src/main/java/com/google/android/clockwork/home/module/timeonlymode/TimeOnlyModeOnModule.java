/*
 * Runs while time-only mode is on. initialize enables the assist entry, switches to the time-only
 * watch face after caching the user's face, registers on the bus and covers the root view with a
 * reminder overlay. The module's key handler is registered for the none and watch face UI modes.
 * Battery events keep batteryLevel current for the info dialog that createDialog builds. They also
 * leave the mode, by restoring the user's face and recreating the activity, when power save ends
 * or home should no longer handle time-only mode. The lifecycle handler dismisses that dialog on
 * stop, and destroy unregisters from the bus.
 */
package com.google.android.clockwork.home.module.timeonlymode;

import android.app.Activity;
import android.content.ComponentName;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.wearable.view.AcceptDenyDialog;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.settings.TimeOnlyModeConfig;
import com.google.android.wearable.app.R;

/**
 * Time-only mode is on (power save): swaps in the time-only watch face, shows a reminder overlay
 * and, on the main button, a dialog with the battery level.
 */
public final class TimeOnlyModeOnModule implements UiModule, ModuleBus$Registrant {
    public final Activity activity;
    private final TimeOnlyModeConfig timeOnlyModeConfig;
    private final TimeOnlyModeWatchFaceSwitcher watchFaceSwitcher;
    public final MonotoneClock clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0;
    private final TimeOnlyModeOnModule$TimeOnlyModeButtonHandler buttonHandler =
            new TimeOnlyModeOnModule$TimeOnlyModeButtonHandler(this);
    /**
     * Null until a dialog is created, which is why the stop handler checks for null before
     * dismissing.
     */
    public AcceptDenyDialog infoDialog;
    /**
     * Whole percent from 0 to 100, truncated from the event's normalized level; it stays 0 until
     * the first battery event arrives.
     */
    public int batteryLevel;
    /**
     * Kept so destroy can unregister; it is null before initialize and after destroy.
     */
    private ModuleBus moduleBus;

    public TimeOnlyModeOnModule(Activity activity, TimeOnlyModeConfig timeOnlyModeConfig,
            TimeOnlyModeWatchFaceSwitcher watchFaceSwitcher, MonotoneClock clock) {
        this.activity = activity;
        this.timeOnlyModeConfig = timeOnlyModeConfig;
        this.watchFaceSwitcher = watchFaceSwitcher;
        this.clock$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN8QBDCKNK6R3FCDLJM___0 = clock;
    }

    @Override
    public void initialize(
            ModuleBus bus, RootView rootView) {
        TimeOnlyModeAssistActivity.setAssistEnabled(activity, true);
        // Switching before registering means no battery handler can run until the time-only face
        // has been requested.
        switchToTimeOnlyWatchFace();
        this.moduleBus = bus;
        bus.register(this);
        // The reminder overlay fills the root view.
        View reminder = LayoutInflater.from(activity).inflate(R.layout.mode_set_reminder, null);
        rootView.addView(reminder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        reminder.setAccessibilityDelegate(new TimeOnlyModeOnModule$1(this));
    }

    /**
     * Loads the time-only watch face unless it is already current. The user's face is cached only
     * when nothing is cached yet, so an earlier saved face is never overwritten.
     */
    private void switchToTimeOnlyWatchFace() {
        TimeOnlyModeWatchFaceSwitcher switcher = watchFaceSwitcher;
        ComponentName current = switcher.currentWatchFaceManager.getCurrentWatchFaceComponent();
        // The constant is compared first so a null current component is handled: equals(null) is
        // false, so a null current face still leads to a switch.
        if (switcher.tomWatchFace.equals(current)) {
            return;
        }
        // The time-only face component is enabled before it is configured as the current face.
        switcher.setComponentState(switcher.tomWatchFace, true);
        String cached = (String) switcher.userWatchFacePref.getStoredValue();
        // Example: with user face A and an empty cache, A's flattened name is stored. If time-only
        // mode is entered again while the cache still holds A, the current face is only logged and
        // A is kept.
        if (!TextUtils.isEmpty(cached)) {
            Log.w("TomWatchFaceMgr", "cached watch face found: " + cached
                    + "; skip writing new watch face: " + current);
        } else if (current != null) {
            // Reached only with an empty cache and a non-null current face; a null current face
            // leaves the cache empty.
            switcher.userWatchFacePref.storeValue(current.flattenToString());
        }
        // submit() starts the change; nothing here waits for it to finish.
        switcher.currentWatchFaceManager.configureCurrentWatchFace(switcher.tomWatchFace).submit();
    }

    final AcceptDenyDialog createDialog() {
        AcceptDenyDialog dialog = new TimeOnlyModeOnModule$2(this, activity);
        dialog.setTitle(activity.getString(R.string.tom_instruction_accessibility_title));
        // batteryLevel is formatted into the message once, so an open dialog does not update when
        // the level changes.
        dialog.setMessage(activity.getString(R.string.tom_instructions, batteryLevel));
        dialog.setOnDismissListener(new TimeOnlyModeOnModule$$Lambda$2(this));
        return dialog;
    }

    @Override
    public void registerHandlers(Registrar keyHandlers, Registrar scrollHandlers) {
        // Both UI modes get the same handler and priority, so the button behaves the same over the
        // none mode and over the watch face.
        keyHandlers.registerHandler(UiMode.MODE_NONE, buttonHandler, 2);
        keyHandlers.registerHandler(UiMode.MODE_WATCH_FACE, buttonHandler, 2);
    }

    @Override
    public void registerGestureRecognizers(GestureRegistry gestureRegistry) {
    }

    @Subscribe
    public void onBatteryStateChange(BatteryChargeStateEvent event) {
        // Leaving power save restores the user's face and rebuilds home with the full module set.
        if (!event.powerSaveMode || !timeOnlyModeConfig.shouldHomeHandleTimeOnlyMode()) {
            watchFaceSwitcher.switchToCachedUserWatchFace();
            activity.recreate();
        }
        // Updated on every event, including the one that triggers recreate. Example: a normalized
        // level of 0.457 gives 45.
        batteryLevel = (int) (event.normalizedBatteryLevel * 100.0f);
    }

    @Subscribe
    public void onHomeActivityLifecycleEvent(HomeActivityLifecycleEvent event) {
        // Dismissed on stop so the dialog does not stay attached to a stopped activity.
        if (event == HomeActivityLifecycleEvent.LIFECYCLE_ON_STOP
                && infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
    }

    @Override
    public void destroy() {
        // Nulling moduleBus turns a second destroy into a no-op.
        if (moduleBus != null) {
            moduleBus.unregister(this);
            moduleBus = null;
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("batteryLevel", batteryLevel);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
