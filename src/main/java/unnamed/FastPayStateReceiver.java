/*
 * Relays fast-pay state broadcasts into the owning FastPayEnabledStateModule, storing the new flag
 * and posting the owner's produced event only when the value actually changed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FastPayStateReceiver extends BroadcastReceiver {
    final FastPayEnabledStateModule owner;
    public FastPayStateReceiver(FastPayEnabledStateModule fastPayModule) {
        owner = fastPayModule;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("com.google.android.wearable.action.FAST_PAY_ENABLED_STATE_CHANGED".equals(intent.getAction())) {

            // Using the owner's current value as the default makes an intent without the extra
            // read as no change, so nothing is posted.
            boolean newFastPayState = intent.getBooleanExtra("is_fast_pay_enabled", owner.fastPayEnabled);
            if (owner.fastPayEnabled != newFastPayState) {
                owner.fastPayEnabled = newFastPayState;
                owner.callback.postEvent(owner.produceEvent());
            }
        }
    }
}
