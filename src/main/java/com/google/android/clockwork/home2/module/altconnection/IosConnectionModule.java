/*
 * Bridges bus events about airplane mode, connected nodes and UI mode to the shared
 * IosConnectionListener. Airplane and connection events cache their values here. Once the listener
 * exists and a node list has arrived, those values are copied into the listener and it shows or
 * hides the reconnect card. UI mode changes send a throttled reconnect broadcast when a server
 * flag enables it and the peer is disconnected, recording the send time on the listener.
 */
package com.google.android.clockwork.home2.module.altconnection;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.module.airplanemode.AirplaneModeStateEvent;
import com.google.android.clockwork.home2.module.connectionstatus.ConnectionStatusEvent;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.Node;

import java.util.List;

/**
 * Manages what to do when there's a change of connection state with the iPhone
 */
public final class IosConnectionModule implements BasicModule, ModuleBus$Registrant {
    public final Context mContext;
    public ModuleBus mModuleBus;

    public boolean mInAirplaneMode;
    /**
     * Null until the first non-null connection event; until then the listener is not updated and
     * UI-based reconnects are skipped.
     */
    public List mConnectedNodes;

    public IosConnectionModule(Context context) {
        mContext = context;
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mModuleBus.register(this);
    }

    @Override
    public void destroy() {
        mModuleBus.unregister(this);
    }

    @Subscribe
    public void onAirplaneModeStateChanged(AirplaneModeStateEvent event) {
        mInAirplaneMode = event.mInAirplaneMode;
        updateConnectionListenerIfPresent();
    }

    @Subscribe
    public void onConnectionStatusChanged(ConnectionStatusEvent event) {
        List connectedNodes = event.mNodes;
        // A null node list is ignored and the previous list is kept.
        if (connectedNodes != null) {
            mConnectedNodes = connectedNodes;
            updateConnectionListenerIfPresent();
        }
    }

    @Subscribe
    public void onUiModeChangeEvent(UiModeChangeEvent event) {
        IosConnectionListener iosConnectionListener = IosConnectionListener.INSTANCE.getOrNull(
                mContext);

        // Nothing happens without a listener, without a node list, or when the server flag
        // disables UI-based reconnection.
        if (iosConnectionListener == null || mConnectedNodes == null ||
                !(Boolean) GKeys.ENABLE_UI_BASED_IOS_RECONNECTION.retrieve()) {
            return;
        }

        if (iosConnectionListener.mPeerConnected) {
            return;
        }

        long now = System.currentTimeMillis();

        // Despite its name, this holds the time elapsed since the last broadcast; if none has been
        // sent the stored time is 0, so the elapsed time equals now and the check passes.
        long lastReconnectAttemptMillis = now - iosConnectionListener.lastReconnectBroadcastTimeMillis;
        if (lastReconnectAttemptMillis > (long) GKeys.IOS_RECONNECTION_ATTEMPT_TIME_LIMIT_MILLIS.retrieve()) {
            // The timestamp is stored before sending, so further UI events inside the limit send
            // nothing even if this send fails.
            iosConnectionListener.lastReconnectBroadcastTimeMillis = System.currentTimeMillis();

            Intent altReconnectRequest =
                    new Intent(
                            "android.gms.wearable.altReconnect");

            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    iosConnectionListener.mContext, 0,
                    altReconnectRequest,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                Log.e("IosConnectionListener", "Reconnect broadcast intent failed",
                        e);
            }
        }
    }

    private void updateConnectionListenerIfPresent() {
        IosConnectionListener listener = IosConnectionListener.INSTANCE.getOrNull(mContext);
        if (listener != null && mConnectedNodes != null) {
            boolean peerConnected = false;
            listener.mInAirplaneMode = mInAirplaneMode;
            // The first call applies the new airplane state with the previous peer flag, so
            // entering airplane mode hides the card at once.
            listener.showOrHideReconnectCard(false);

            // Any node whose id is not "cloud" counts as the peer; e.g. [cloud] gives false,
            // [cloud, phone] gives true, and an empty list gives false.
            for (Object node : mConnectedNodes) {
                if (((Node) node).getId().equals("cloud")) {
                    Log.w("IosConnectionListener",
                            "We shouldn't get cloud node disconnection events in ALT mode.  "
                                    + "Ignoring");
                } else {
                    peerConnected = true;
                }
            }
            listener.mPeerConnected = peerConnected;
            // The second call applies the recomputed peer state, showing the card on disconnect or
            // hiding it on reconnect.
            listener.showOrHideReconnectCard(false);
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.increaseIndent();
        // Fields are printed only after the listener singleton has been initialized.
        if (IosConnectionListener.INSTANCE.isInitialized()) {
            writer.printPair("mInAirplaneMode", mInAirplaneMode);
            writer.printPair("mConnectedNodes", mConnectedNodes);
            writer.print("\n");
        } else {
            writer.println("Not initialized");
        }
        writer.decreaseIndent();
    }
}
