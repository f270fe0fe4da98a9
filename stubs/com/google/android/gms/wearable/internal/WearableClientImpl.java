// Stand-in for the Play services wearable data layer's client inside a GoogleApiClient. The
// data layer is answered on the watch side (WatchDataLayer), so the client connects at once;
// there is no wearable service behind it: the calls the project sends on the service's binder
// (getService) are answered from WatchDataLayer, the state the GoogleApiClient-based APIs share:
// messages, nodes, capabilities, connection configurations, ANCS actions and the cloud sync
// opt-in. Any other call fails, and its pending result with it.
package com.google.android.gms.wearable.internal;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.WearableStatusCodes;

import java.util.ArrayList;
import java.util.List;

public class WearableClientImpl extends BaseGmsClient<IWearableService.Stub.Proxy> {
    /** Answers a call with the status the service sends. */
    public static class StatusWearableCallbacks extends AbstractWearableCallbacks {
        private final BaseImplementation.ResultHolder<Status> resultHolder;

        public StatusWearableCallbacks(BaseImplementation.ResultHolder<Status> resultHolder) {
            this.resultHolder = resultHolder;
        }

        @Override
        public void onStatus(Status status) {
            resultHolder.setResult(status);
        }
    }

    /** The listeners registered on this client, one manager per kind. */
    public final ListenerManager nodeListenerManager = new ListenerManager();
    public final ListenerManager connectedNodesListenerManager = new ListenerManager();
    public final ListenerManager capabilityListenerManager = new ListenerManager();
    /** The connection-state listeners (intent filter CONNECTION_STATE_CHANGED); no event reaches them. */
    public final ListenerManager connectionStateListenerManager = new ListenerManager();
    /** The channel listeners registered on this client. */
    public final ListenerManager registry = new ListenerManager();

    private boolean connected;

    @Override
    public void connect() {
        connected = true;
    }

    @Override
    public void disconnect() {
        connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * The wearable service's binder: there is none on these machines; the watch answers from what it
     * keeps itself: a message (12), the local (14) and connected (15) nodes, the connection
     * configurations (add 20, remove 21, list 22), actions on the phone's notifications (positive 28,
     * negative 29), a capability's nodes (42), the local capabilities (add 46, remove 47) and the
     * cloud sync opt-in (set 48, whether chosen 49, the setting 51).
     */
    @Override
    public IWearableService.Stub.Proxy getService() {
        return new IWearableService.Stub.Proxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                WatchDataLayer layer = WatchDataLayer.get();
                switch (code) {
                    case 12: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        int requestId = layer.sendMessage(data.readString(), data.readString(), data.createByteArray());
                        callbacks.onSendMessage(new SendMessageResponse(requestId,
                                requestId >= 0 ? 0 : WearableStatusCodes.TARGET_NODE_NOT_CONNECTED));
                        break;
                    }
                    case 14: {
                        Node node = layer.getLocalNode();
                        callbacks(data).onGetLocalNode(
                                new GetLocalNodeResponse(0, new NodeParcelable(node.getId(), node.getDisplayName(), 0, true)));
                        break;
                    }
                    case 15:
                        callbacks(data).onGetConnectedNodes(new GetConnectedNodesResponse(0, parcels(layer.getConnectedNodes())));
                        break;
                    case 20: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        callbacks.onStatus(layer.putConfig(Codecs.createParcelable(data, ConnectionConfiguration.CREATOR)));
                        break;
                    }
                    case 21: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        callbacks.onStatus(layer.removeConfig(data.readString()));
                        break;
                    }
                    case 22:
                        callbacks(data).onGetConfigs(new GetConfigsResponse(0, layer.getConfigs()));
                        break;
                    case 28:
                    case 29: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        callbacks.onStatus(layer.ancsAction(data.readInt(), code == 28));
                        break;
                    }
                    case 42: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        CapabilityInfo capability = layer.getCapability(data.readString(), data.readInt());
                        callbacks.onGetCapabilityResponse(new GetCapabilityResponse(0,
                                new CapabilityInfoParcelable(capability.getName(), parcels(capability.getNodes()))));
                        break;
                    }
                    case 46: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        callbacks.onAddLocalCapability(
                                new AddLocalCapabilityResponse(layer.addLocalCapability(data.readString()).getStatusCode()));
                        break;
                    }
                    case 47: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        callbacks.onRemoveLocalCapability(
                                new RemoveLocalCapabilityResponse(layer.removeLocalCapability(data.readString()).getStatusCode()));
                        break;
                    }
                    case 48: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        layer.setCloudSyncOptIn(data.readInt() != 0);
                        callbacks.onStatus(Status.RESULT_SUCCESS);
                        break;
                    }
                    case 49:
                        callbacks(data).onGetCloudSyncOptInOutDone(
                                new GetCloudSyncOptInOutDoneResponse(0, layer.isCloudSyncOptInOutDone()));
                        break;
                    case 51:
                        callbacks(data).onGetCloudSyncSetting(new GetCloudSyncSettingResponse(0, layer.isCloudSyncEnabled()));
                        break;
                    default:
                        throw new IllegalStateException("No wearable service on this device; the data layer is kept on the watch side");
                }
                reply.writeNoException();
                return true;
            }
        });
    }

    /** The data layer's nodes are NodeParcelables, as the service answers them. */
    private static List<NodeParcelable> parcels(Iterable<Node> nodes) {
        List<NodeParcelable> parcels = new ArrayList<>();
        for (Node node : nodes) {
            parcels.add((NodeParcelable) node);
        }
        return parcels;
    }

    private static AbstractWearableCallbacks callbacks(Parcel data) {
        data.enforceInterface("com.google.android.gms.wearable.internal.IWearableService");
        return (AbstractWearableCallbacks) data.readStrongBinder();
    }
}
