package unnamed;

import android.bluetooth.BluetoothProfile;

/** Asks the adapter for the A2DP profile proxy; the answer arrives at the listener. */
public final class A2dpProxyRequest implements Runnable {
    private final A2dpServiceListener listener;

    public A2dpProxyRequest(A2dpServiceListener listener) {
        this.listener = listener;
    }

    /** Does nothing once the listener's owner is torn down. */
    @Override
    public final void run() {
        A2dpConnectionStateManager owner = this.listener.getOwner();
        if (owner != null) {
            owner.adapter.getProfileProxy(owner.context, this.listener, BluetoothProfile.A2DP);
        }
    }
}
