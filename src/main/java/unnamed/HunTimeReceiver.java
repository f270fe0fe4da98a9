/*
 * Broadcast receiver created for CompactHunStarter, whose filter carries the time-tick and
 * phone-state actions.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

final class HunTimeReceiver extends BroadcastReceiver {
    final CompactHunStarter starter;
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A time tick while not ambient fails both checks and is ignored.
        if ("android.intent.action.TIME_TICK".equals(intent.getAction()) && this.starter.ambient) {
            LogUtil.debug("CompactHunStarter", "Received time tick broadcast.");
            this.starter.streamController.onAmbientEnded();
            return;
        }
        // Any state other than idle, including a missing extra (null), clears hiding first so
        // refresh() won't reattach, and then detaches the window.
        if ("android.intent.action.PHONE_STATE".equals(intent.getAction()) && !TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra("state"))) {
            CompactHunStarter.clearHiding(this.starter);
            this.starter.detachWindow2();
        }
    }
    
    public HunTimeReceiver(final CompactHunStarter starter) {
        this.starter = starter;
    }
}
