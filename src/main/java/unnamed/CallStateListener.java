/*
 * Relays telephony call-state changes to a HotwordController: it stores the new state in the
 * controller's callState and then calls updateClient, so listening is decided again.
 */
package unnamed;

import android.telephony.PhoneStateListener;

final class CallStateListener extends PhoneStateListener {
    private final HotwordController controller;

    public CallStateListener(HotwordController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
		this.controller.callState = state;
		this.controller.updateClient();
	}
}
