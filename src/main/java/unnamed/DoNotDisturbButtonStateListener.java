/*
 * Reads a boolean from the device settings once at construction, logs it and keeps it as
 * legacyState. That value picks the branch taken when a bedtime-mode state event reaches the
 * subscriber method; later changes to the setting do not alter it.
 */
package unnamed;

import com.google.android.clockwork.sysui.events.BedtimeModeStateEvent;

public final class DoNotDisturbButtonStateListener extends ButtonStateListenerBase {
    public boolean enabled;
    private final boolean legacyState;

    public DoNotDisturbButtonStateListener(Shim deviceSettings) {
        this.legacyState = deviceSettings.getBooleanValue();
        LogUtil.debug("DoNotDisturbButtonStateListener", TimerEvent.appendBoolean(this.legacyState, "Listener initialized with legacy state: "));
    }

    @Subscriber
    public void onBedtimeModeStateEvent(BedtimeModeStateEvent event) {
        if (this.legacyState) {
            throw null;
        } else {
            throw null;
        }
    }

    @Override
    protected final void dumpState(IndentingPrinter indentingPrinter, boolean redact) {
    }
}
