/*
 * Passes airplane-mode and peer-connection state from the module bus into the process-wide
 * IosConnectionListener, when one exists, and asks it to reconnect on UI mode changes.
 * Airplane-mode and connection events update cached fields and then push both values into the
 * listener. Nothing is pushed until a ConnectionStatusEvent with a non-null node list has arrived.
 * A UI mode change sends a reconnect broadcast only when a flag allows it, the peer is not
 * connected and the last broadcast is older than a configured limit.
 */
package com.google.android.clockwork.home.module.altconnection;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.ConnectionStatusEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.host.GKeys;
import com.google.android.gms.wearable.Node;

import java.util.Iterator;
import java.util.List;

public final class IosConnectionModule implements BasicModule, ModuleBus$Registrant {
    private final Context mContext;
    /**
     * Null until the first event with a non-null node list; both the push and the reconnect paths
     * wait for it.
     */
    private List mConnectedNodes;
    private boolean mInAirplaneMode;
    private ModuleBus mModuleBus;

    public IosConnectionModule(Context context) {
        this.mContext = context;
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void initialize(ModuleBus moduleBus) {
        this.mModuleBus = moduleBus;
        this.mModuleBus.register(this);
    }

    @Subscribe
    public final void onAirplaneModeStateChanged(AirplaneModeStateEvent airplaneModeStateEvent) {
        this.mInAirplaneMode = airplaneModeStateEvent.inAirplaneMode;
        updateConnectionListenerIfPresent();
    }

    @Subscribe
    public final void onConnectionStatusChanged(ConnectionStatusEvent connectionStatusEvent) {
        List list = connectionStatusEvent.nodes;
        // A null node list is ignored and the previous list is kept.
        if (list != null) {
            this.mConnectedNodes = list;
            updateConnectionListenerIfPresent();
        }
    }

    @Subscribe
    public final void onUiModeChangeEvent(UiModeChangeEvent uiModeChangeEvent) {
        IosConnectionListener iosConnectionListener = (IosConnectionListener) IosConnectionListener.INSTANCE.getOrNull(this.mContext);
        // Throttle example: with a limit of 60000 ms and a last broadcast at t=100000, a UI change
        // at t=150000 gives 50000, which is not above the limit, so nothing is sent; a UI change
        // at t=170000 gives 70000 and sends the broadcast.
        if (iosConnectionListener != null && this.mConnectedNodes != null && ((Boolean) GKeys.ENABLE_UI_BASED_IOS_RECONNECTION.retrieve()).booleanValue() && !iosConnectionListener.peerConnected && System.currentTimeMillis() - iosConnectionListener.lastReconnectBroadcastTimeMillis > ((Long) GKeys.IOS_RECONNECTION_ATTEMPT_TIME_LIMIT_MILLIS.retrieve()).longValue()) {
            // The timestamp is stored before sending, so later UI changes within the limit are
            // suppressed.
            iosConnectionListener.lastReconnectBroadcastTimeMillis = System.currentTimeMillis();
            IosConnectionListener.sendReconnectBroadcast(iosConnectionListener.context);
        }
    }

    private final void updateConnectionListenerIfPresent() {
        IosConnectionListener iosConnectionListener = (IosConnectionListener) IosConnectionListener.INSTANCE.getOrNull(this.mContext);
        if (iosConnectionListener != null && this.mConnectedNodes != null) {
            // The airplane state is pushed first and followed by a card and reverse-connection
            // refresh; the peer state then gets its own refresh, so each call updates the listener
            // twice.
            boolean z = this.mInAirplaneMode;
            iosConnectionListener.inAirplaneMode = z;
            iosConnectionListener.showOrHideReconnectCard(false);
            CalendarFilter.logDOrNotUser("IosConnectionListener", "onAirplaneMode: %b", Boolean.valueOf(z));
            iosConnectionListener.updateReverseConnection();
            Iterator it = this.mConnectedNodes.iterator();
            // Becomes true if any node id is not "cloud". For example, [cloud] gives false,
            // [cloud, other] gives true, and an empty list gives false.
            boolean z2 = false;
            while (it.hasNext()) {
                if (((Node) it.next()).getId().equals("cloud")) {
                    CalendarFilter.logW("IosConnectionListener", "We shouldn't get cloud node disconnection events in ALT mode.  Ignoring");
                } else {
                    z2 = true;
                }
            }
            CalendarFilter.logDOrNotUser("IosConnectionListener", "onPeerConnected: %b", Boolean.valueOf(z2));
            iosConnectionListener.peerConnected = z2;
            iosConnectionListener.showOrHideReconnectCard(false);
            iosConnectionListener.updateReverseConnection();
        }
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void destroy() {
        this.mModuleBus.unregister(this);
    }

    @Override // com.google.android.clockwork.home.moduleframework.BasicModule
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        indentingPrintWriter.increaseIndent();
        // The cached fields are printed only when the listener singleton exists; otherwise a
        // placeholder line is printed.
        if (IosConnectionListener.INSTANCE.isInitialized()) {
            indentingPrintWriter.printPair("mInAirplaneMode", this.mInAirplaneMode);
            indentingPrintWriter.printPair("mConnectedNodes", this.mConnectedNodes);
            indentingPrintWriter.print("\n");
        } else {
            indentingPrintWriter.println("Not initialized");
        }
        indentingPrintWriter.decreaseIndent();
    }
}
