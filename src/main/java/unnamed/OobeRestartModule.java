/*
 * Lets an activity reset its OOBE state on request. Attaching to the UI mode controller registers
 * a ResetOobeReceiver for the reset-OOBE broadcast, and onBusReady unregisters it. The receiver
 * reads enabled, store and activity from this module; the other listener callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

public final class OobeRestartModule implements HomeUiModeListener {
    public final boolean enabled;
    private BroadcastReceiver receiver;
    public final Activity activity;
    public final WatchFaceSupport store;

    public OobeRestartModule(Activity activity, WatchFaceSupport watchFaceSupport, boolean enabled) {
        this.activity = activity;
        this.store = watchFaceSupport;
        this.enabled = enabled;
    }

    @Override
    public final void onTransition(WearableHelper oldMode, WearableHelper newMode) {
    }

    @Override
    public final void attachUiModeController(UiModeController requester, HomeRootView homeRootView) {
        // The trace section ends in finally, so it closes even when registration throws.
        TraceSection section = Trace2.beginSection("OobeRestartModule.initialize");
        try {
            receiver = new ResetOobeReceiver(this);
            activity.registerReceiver(receiver, new IntentFilter("com.google.android.clockwork.home2.module.oobe.RESET_OOBE"));
        } finally {
            Trace2.endSection(section);
        }
    }

    @Override
    public final void attachModeRequester(ModeRequester requester, HomeRootView homeRootView) {
    }

    @Override
    public final void onConfigChanged(RecognizerRegistrar dataSource) {
    }

    @Override
    public final void onBusReady() {
        // Assumes attachUiModeController ran first, since this unregisters the receiver that call
        // stored.
        activity.unregisterReceiver(receiver);
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
    }
}
