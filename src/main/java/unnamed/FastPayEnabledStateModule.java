/*
 * Tracks whether fast pay is enabled and exposes it to a UI mode controller. attachModeController
 * stores the controller, registers this module with it, and registers a receiver for the fast-pay
 * state-change broadcast. The receiver is given this module. produceEvent wraps the current flag
 * in a PayEnabledStateEvent, and dumpState prints it.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.sysui.events.PayEnabledStateEvent;

public final class FastPayEnabledStateModule implements ModeChangeListener {
    /**
     * Whether or not fast pay is enabled.
     */
    public boolean fastPayEnabled;
    private final BroadcastReceiver receiver;
    private final Context context;
    public UiModeController callback;

    public FastPayEnabledStateModule(Activity context, boolean fastPayEnabled) {
        // The receiver is created here but registered only in attachModeController.
        this.receiver = new FastPayStateReceiver(this);
        this.context = context;
        this.fastPayEnabled = fastPayEnabled;
    }

    @Override
    public final void onBusReady() {
        this.context.unregisterReceiver(this.receiver);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void attachModeController(UiModeController uiModeController) {
        this.callback = uiModeController;
        this.callback.register(this);
        Context registeringContext = this.context;
        // The receiver is registered for this one broadcast action only.
        IntentFilter filter = new IntentFilter("com.google.android.wearable.action.FAST_PAY_ENABLED_STATE_CHANGED");
        registeringContext.registerReceiver(this.receiver, filter);
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printKeyValue("isFastPayEnabled", this.fastPayEnabled);
        printer.newline();
        printer.decreaseIndent();
    }

    @Producer
    public PayEnabledStateEvent produceEvent() {
        // A new event is built from the flag each time it is called, so it reflects the value at
        // that moment.
        return new PayEnabledStateEvent(this.fastPayEnabled);
    }

}
