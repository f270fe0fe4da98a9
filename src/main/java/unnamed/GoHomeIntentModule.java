/*
 * Listens for the go-to-watchface broadcast and, when one arrives, asks the UI mode controller to
 * exit. attachUiModeController stores the controller and registers a GoHomeReceiver, restricted to
 * senders holding the home broadcast permission. The receiver reads host back from this module, so
 * host must be set before any broadcast arrives. onBusReady unregisters the receiver.
 */
package unnamed;

import com.google.common.base.Preconditions;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

public final class GoHomeIntentModule implements HomeUiModeListener {
    private final Context context;
    public UiModeController host;
    /**
     * A single instance is kept so the receiver that was registered can be unregistered later.
     */
    private final BroadcastReceiver receiver = new GoHomeReceiver(this);

    @Override
    public final void attachUiModeController(final UiModeController host, final HomeRootView homeRootView) {
        final TraceSection beginSection = Trace2.beginSection("GoHomeIntentModule.initialize");
        try {
            // Set before registering, so a broadcast delivered right after registration already
            // finds a controller.
            this.host = host;
            // No handler is passed, so onReceive runs on the main thread.
            this.context.registerReceiver(this.receiver, new IntentFilter("com.google.android.wearable.ACTION_GO_TO_WATCHFACE"), "com.google.android.clockwork.home.BROADCAST", null);
            final Object[] array = { "com.google.android.wearable.ACTION_GO_TO_WATCHFACE" };
            LogUtil.debugLoggableFormat("GoHomeIntentModule", "Registered receiver for: %s", array);
        }
        finally {
            Trace2.endSection(beginSection);
        }
    }

    @Override
    public final void onBusReady() {
        // Android throws if this receiver was never registered, so this relies on
        // attachUiModeController having run first.
        this.context.unregisterReceiver(this.receiver);
    }

    @Override
    public final void attachModeRequester(final ModeRequester modeRequester, final HomeRootView homeRootView) {
    }

    @Override
    public final void dumpState(final IndentingPrinter indentingPrinter, final boolean b) {
    }
    
    public GoHomeIntentModule(final Activity activity) {
        // Rejects a null activity; the activity serves as the Context for registering and
        // unregistering the receiver.
        Preconditions.checkNotNull(activity);
        this.context = activity;
    }

    @Override
    public final void onConfigChanged(RecognizerRegistrar recognizerRegistrar) {
    }

    @Override
    public final void onTransition(WearableHelper helper, WearableHelper helper2) {
    }
}
