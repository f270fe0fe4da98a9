/*
 * Manages one broadcast receiver on a host's context. register first drops any current
 * registration, then registers a receiver for the subclass's filter. A filter with no actions
 * leaves nothing registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

abstract class ReceiverRegistration {
    final PopupWindow2 host;
    private BroadcastReceiver receiver;

    public ReceiverRegistration(PopupWindow2 popupWindow2) {
        this.host = popupWindow2;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void onReceive();

    final void register() {
        this.unregister();
        IntentFilter intentFilter = this.createIntentFilter();
        if (intentFilter.countActions() == 0) {
            return;
        }
        if (this.receiver == null) {
            this.receiver = new RegistrationReceiver(this);
        }
        this.host.context.registerReceiver(this.receiver, intentFilter);
    }

    final void unregister() {
        BroadcastReceiver broadcastReceiver = this.receiver;
        if (broadcastReceiver != null) {
            try {
                this.host.context.unregisterReceiver(broadcastReceiver);
            }
            catch (IllegalArgumentException illegalArgumentException) {
                // the receiver was not registered
            }
            // Clearing the field here means the next register creates a new RegistrationReceiver,
            // and a second unregister finds null and does nothing.
            this.receiver = null;
        }
    }
}
