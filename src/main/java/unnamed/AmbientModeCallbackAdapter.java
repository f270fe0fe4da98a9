/*
 * Turns node connection events into ambient-mode callbacks. A peer connecting is forwarded as
 * onAmbientEntered and a peer disconnecting as onAmbientExited, each with the node wrapped by
 * Shim.create.
 */
package unnamed;

import com.google.android.gms.wearable.internal.NodeParcelable;

public final class AmbientModeCallbackAdapter implements NodeChangeListener {
    private final AmbientModeListener2 listener;

    public AmbientModeCallbackAdapter(AmbientModeListener2 ambientModeListener2) {
        this.listener = ambientModeListener2;
    }

    @Override
    public final void onPeerConnected(NodeParcelable node) {
        this.listener.onAmbientEntered(Shim.create(node));
    }

    @Override
    public final void onPeerDisconnected(NodeParcelable node) {
        this.listener.onAmbientExited(Shim.create(node));
    }
}
