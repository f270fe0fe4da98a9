/*
 * Tracks the current time-zone ID and posts a TimeZoneChangedEvent through the UiModeController
 * when it changes. The ID starts at the default zone. attachModeController stores the controller,
 * registers with it, and starts the broadcast receiver, which compares and updates timeZoneId;
 * onBusReady unregisters that receiver.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.TimeZone;

public final class TimeZoneStatusModule implements ModeChangeListener {
    /**
     * Assigned in attachModeController and used by the receiver to post events.
     */
    public UiModeController host;
    private final Context context;
    private final BroadcastReceiver receiver = new TimeZoneStatusReceiver(this);
    public String timeZoneId;

    public TimeZoneStatusModule(Activity activity) {
        this.context = activity;
        this.timeZoneId = TimeZone.getDefault().getID();
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        TraceSection begin = Trace2.begin("TimeZoneStatusModule.initialize");
        try {
            this.host = uiModeController;
            uiModeController.register(this);
            // The receiver is registered only after host is set, because it posts through host as
            // soon as a broadcast arrives.
            this.context.registerReceiver(this.receiver, new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
        } finally {
            Trace2.end(begin);
        }
    }

    @Override
    public final void onBusReady() {
        // Unregisters the receiver added in attachModeController, so it must not run before
        // attach.
        this.context.unregisterReceiver(this.receiver);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("mCurrentTimeZoneId", this.timeZoneId);
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
    }
}
