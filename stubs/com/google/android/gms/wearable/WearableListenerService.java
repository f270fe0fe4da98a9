// Stand-in for the Play services wearable data layer's WearableListenerService: a service the
// data layer binds (BIND_LISTENER) to deliver the events of a connected phone; subclasses override
// the callbacks they handle, which do nothing by default. Its binder hands the data layer, which
// runs in this process (internal.WatchDataLayer), the service itself.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;

public abstract class WearableListenerService extends Service
        implements DataApi.DataListener, MessageApi.MessageListener, NodeApi.NodeListener,
        NodeApi.ConnectedNodesListener, CapabilityApi.CapabilityListener, ChannelApi.ChannelListener {
    public static final String BIND_LISTENER_INTENT_ACTION = "com.google.android.gms.wearable.BIND_LISTENER";

    private final IBinder binder = new ListenerBinder();

    /** The binder the data layer gets when it binds the service. */
    public final class ListenerBinder extends Binder {
        public WearableListenerService getService() {
            return WearableListenerService.this;
        }
    }

    public WearableListenerService() {}

    /** Same as the no-argument constructor; the form some of the project's subclasses call. */
    public WearableListenerService(byte unused) {
        this();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return BIND_LISTENER_INTENT_ACTION.equals(intent.getAction()) ? binder : null;
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {}

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {}

    @Override
    public void onPeerConnected(Node peer) {}

    @Override
    public void onPeerDisconnected(Node peer) {}

    @Override
    public void onConnectedNodes(List<Node> connectedNodes) {}

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {}

    @Override
    public void onChannelOpened(Channel channel) {}

    @Override
    public void onChannelClosed(Channel channel, int closeReason, int appSpecificErrorCode) {}

    @Override
    public void onInputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {}

    @Override
    public void onOutputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {}

    public void onNotificationReceived(AncsNotification notification) {}

    public void onEntityUpdate(AmsEntityUpdate update) {}
}
