/*
 * Reports whether NFC is on as NfcStateEvent through a UiModeController. attachModeController
 * registers the module, reads the adapter's state and listens for adapter-state broadcasts.
 * NfcStateReceiver then updates nfcEnabled and posts a new event when it changes. Without an NFC
 * adapter no receiver is registered and the flag stays false.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;

import com.google.android.clockwork.sysui.events.NfcStateEvent;

public final class NfcModule implements ModeChangeListener {
    private final BroadcastReceiver receiver = new NfcStateReceiver(this);
    public final NfcAdapter adapter;
    private final Context context;
    /**
     * Written by NfcStateReceiver; reported by produceEvent and dumpState.
     */
    public boolean nfcEnabled = false;
    public UiModeController callback;

    public NfcModule(Activity activity) {
        context = activity;
        adapter = NfcAdapter.getDefaultAdapter(context);
    }

    @Override
    public final void attachModeController(UiModeController modeController) {
        TraceSection initSection = Trace2.begin("NfcModule.initialize");
        try {
            this.callback = modeController;
            // Registered even when there is no adapter, so produceEvent is still available and
            // reports false.
            callback.register(this);

            if (adapter != null) {
                nfcEnabled = adapter.isEnabled();
                context.registerReceiver(receiver, new IntentFilter(
                        "android.nfc.action.ADAPTER_STATE_CHANGED"));
            }
        } finally {
            Trace2.end(initSection);
        }
    }

    @Override
    public final void onBusReady() {
        // Mirrors the null check at registration, since no receiver was registered when there is
        // no adapter.
        if (adapter != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean verbose) {
        printer.increaseIndent();
        printer.printKeyValue("nfcOn", nfcEnabled);
        printer.newline();
        printer.decreaseIndent();
    }

    @Producer
    public NfcStateEvent produceEvent() {
        return new NfcStateEvent(nfcEnabled);
    }
}
