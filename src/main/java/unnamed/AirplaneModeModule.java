/*
 * Tracks the global airplane-mode setting and can ask a settings service to change it. Attaching
 * registers a content observer on the main looper, reads the current value once, optionally
 * requests airplane mode on, and then registers with the host. Each observed change starts an
 * AirplaneModeQueryTask, which updates inAirplaneMode and posts an event when the value flips.
 * onBusReady removes the observer. Change requests come from SetAirplaneModeEvent or from
 * notifyOnStart.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.sysui.events.SetAirplaneModeEvent;

/**
 * Provides information about whether airplane mode is enabled.
 */
public final class AirplaneModeModule implements ModeChangeListener {
    private final boolean notifyOnStart;

    /**
     * Kept in step by AirplaneModeQueryTask; the host event is posted only when this value
     * changes.
     */
    public boolean inAirplaneMode = false;
    public UiModeController moduleHost;
    public final Context context;
    private AirplaneModeObserver observer;

    @Override
    public final void onRelease() {
    }

    public final void refreshState() {
        new AirplaneModeQueryTask(this).execute(new Void[0]);
    }

    @Override
    public final void onBusReady() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    public AirplaneModeModule(Activity context, boolean notifyOnStart) {
        this.context = context;
        this.notifyOnStart = notifyOnStart;
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection t = Trace2.begin("AirplaneModeModule.initialize");
        try {
            this.moduleHost = uiModeController;
            // The observer must exist before it is registered, and its handler delivers onChange
            // on the main looper.
            observer = new AirplaneModeObserver(this, new Handler(Looper.getMainLooper()));
            context.getContentResolver().registerContentObserver(
                    Settings.Global.getUriFor("airplane_mode_on"),
                    false,
                    observer);
            // The observer fires only on later changes, so the starting value has to be read
            // explicitly here.
            refreshState();
            if (notifyOnStart) {
                // With notifyOnStart set, every attach requests airplane mode on, whatever the
                // current setting is.
                sendAirplaneModeIntent(true);
            }
            moduleHost.register(this);
        } finally {
            Trace2.end(t);
        }
    }

    @Subscriber
    public void onSetAirplaneModeEvent(SetAirplaneModeEvent event) {
        sendAirplaneModeIntent(event.airplaneModeEnabled);
    }

    private final void sendAirplaneModeIntent(boolean enabled) {
        // An explicit service intent; the boolean extra carries the requested state.
        Intent action = new Intent()
                .setComponent(SettingsIntents.airplaneModeService)
                .setAction("com.google.android.clockwork.settings.CHANGE_AIRPLANE_MODE")
                .putExtra("isAirplaneModeEnabled", enabled);
        context.startService(action);
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printKeyValue("mInAirplaneMode", inAirplaneMode);
        printer.newline();
        printer.decreaseIndent();
    }

    @Producer
    public AirplaneModeStateEvent produceEvent() {
        return new AirplaneModeStateEvent(inAirplaneMode);
    }
}
