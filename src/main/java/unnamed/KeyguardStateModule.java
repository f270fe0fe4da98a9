/*
 * Tracks whether the device is locked and whether the screen is interactive, and reports the lock
 * state as KeyguardStateEvent through a UiModeController. attachModeController registers two
 * broadcast receivers, seeds the lock flag from KeyguardManager and registers the module with the
 * controller. The screen and ambient subscribers funnel into updateState, which decides whether to
 * post. onBusReady unregisters both receivers, so it must follow attachModeController.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.KeyguardStateEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.ScreenOnEvent;

public final class KeyguardStateModule implements ModeChangeListener {
    /**
     * Held as a Context although the constructor takes an Activity; it is used only to register
     * and unregister receivers.
     */
    private final Context activity;
    private final KeyguardManager keyguardManager;
    /**
     * Last known lock state; stays false until attachModeController reads it from KeyguardManager.
     */
    private boolean deviceLocked;
    /**
     * Starts false, so every lock update is posted until a screen-on or ambient event marks the
     * screen interactive.
     */
    private boolean interactive;
    private final BroadcastReceiver keyguardReceiver = new KeyguardChangeReceiver(this);
    private final BroadcastReceiver passwordReceiver = new PasswordSetReceiver(this);
    private UiModeController stateCallback;

    public KeyguardStateModule(Activity activity, KeyguardManager keyguardManager) {
        this.activity = activity;
        this.keyguardManager = keyguardManager;
    }

    @Override
    public final void attachModeController(UiModeController stateCallback) {
        TraceSection initSection = Trace2.begin("KeyguardStateModule.initialize");
        try {
            this.stateCallback = stateCallback;
            // The permission argument limits delivery to senders holding it; the null handler runs
            // onReceive on the main thread.
            activity.registerReceiver(keyguardReceiver, new IntentFilter(
                    "com.google.android.clockwork.action.KEYGUARD_CHANGED"),
                    "com.google.android.clockwork.systemui.BROADCAST_KEYGUARD_CHANGED", null);
            activity.registerReceiver(
                    passwordReceiver,
                    new IntentFilter("com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET"),
                    "com.google.android.clockwork.systemui.KEYGUARD_PASSWORD_SET",
                    null);
            // Seeded before the module is registered with the controller, so produceKeyguardState
            // reports the real lock state instead of the default false.
            deviceLocked = keyguardManager.isDeviceLocked();
            this.stateCallback.register(this);
        } finally {
            Trace2.end(initSection);
        }
    }

    @Subscriber
    public void onAmbientEvent(AmbientEvent event) {
        // Type 0 clears interactive and type 2 sets it; any other type leaves it untouched but
        // still re-posts the current lock state through updateState.
        int ambientMode = event.type;
        if (ambientMode == 0) {
            interactive = false;
        } else if (ambientMode == 2) {
            interactive = true;
        }
        updateState(deviceLocked);
    }

    @Override
    public final void onBusReady() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, so attachModeController must have run first.
        activity.unregisterReceiver(keyguardReceiver);
        activity.unregisterReceiver(passwordReceiver);
    }

    @Override
    public final void onRelease() {
    }

    /**
     * The stored flag is updated even when nothing is posted. Example: locked while interactive
     * posts no event, then a screen-off sets interactive false and this posts
     * KeyguardStateEvent(true).
     */
    final void updateState(boolean deviceLocked) {
        this.deviceLocked = deviceLocked;
        // No event is posted while the device is locked and interactive.
        if (!deviceLocked || !interactive) {
            // stateCallback is only set in attachModeController, so this must not run before it.
            stateCallback.postEvent(produceKeyguardState());
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printKeyValue("isInteractive", interactive);
        printer.printKeyValue("isDeviceLocked", deviceLocked);
        printer.newline();
        printer.decreaseIndent();
    }

    @Subscriber
    public void onScreenOff(ScreenOffEvent event) {
        interactive = false;
        updateState(deviceLocked);
    }

    @Subscriber
    public void onScreenOn(ScreenOnEvent event) {
        interactive = true;
        updateState(deviceLocked);
    }

    @Producer
    public KeyguardStateEvent produceKeyguardState() {
        // Carries only the lock flag; the interactive state is not part of the event.
        return new KeyguardStateEvent(deviceLocked);
    }
}
