/*
 * On an adapter-state broadcast, re-reads the adapter's enabled flag and, only if it differs from
 * the owner's stored value, stores it and posts the owner's fresh NfcStateEvent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NfcStateReceiver extends BroadcastReceiver {
    final NfcModule owner;
    public NfcStateReceiver(NfcModule nfcModule) {
        owner = nfcModule;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.nfc.action.ADAPTER_STATE_CHANGED".equals(intent.getAction())) {

            // Read from the adapter rather than the intent extras; owner.adapter is non-null here
            // because the receiver is registered only when an adapter exists.
            boolean newNfcState = owner.adapter.isEnabled();
            if (owner.nfcEnabled != newNfcState) {
                owner.nfcEnabled = newNfcState;
                owner.callback.postEvent(owner.produceEvent());
            }
        }
    }
}
