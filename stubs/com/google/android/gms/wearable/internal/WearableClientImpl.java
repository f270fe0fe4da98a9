// Stand-in for the Play services wearable data layer's client inside a GoogleApiClient. The
// data layer is answered on the watch side (WatchDataLayer), so the client connects at once;
// there is no wearable service behind it, so calls sent on the service's binder (getService)
// fail, and their pending results fail with it; only what the watch keeps itself is answered
// from WatchDataLayer: its own node, capability lookups and the cloud sync opt-in.
package com.google.android.gms.wearable.internal;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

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
    /** The connection-state listeners (intent filter CONNECTION_STATE_CHANGED); no phone, so no event reaches them. */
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
     * The wearable service's binder: there is none on these machines; the watch answers what it
     * keeps itself: the local node (14), a capability's nodes (42) and the cloud sync opt-in
     * (set 48, whether chosen 49, the setting 51).
     */
    @Override
    public IWearableService.Stub.Proxy getService() {
        return new IWearableService.Stub.Proxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                WatchDataLayer layer = WatchDataLayer.get();
                switch (code) {
                    case 14: {
                        Node node = layer.getLocalNode();
                        callbacks(data).onGetLocalNode(
                                new GetLocalNodeResponse(0, new NodeParcelable(node.getId(), node.getDisplayName(), 0, true)));
                        break;
                    }
                    case 42: {
                        AbstractWearableCallbacks callbacks = callbacks(data);
                        CapabilityInfo capability = layer.getCapability(data.readString());
                        List<NodeParcelable> nodes = new ArrayList<>();
                        for (Node node : capability.getNodes()) {
                            nodes.add((NodeParcelable) node);
                        }
                        callbacks.onGetCapabilityResponse(
                                new GetCapabilityResponse(0, new CapabilityInfoParcelable(capability.getName(), nodes)));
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

    private static AbstractWearableCallbacks callbacks(Parcel data) {
        data.enforceInterface("com.google.android.gms.wearable.internal.IWearableService");
        return (AbstractWearableCallbacks) data.readStrongBinder();
    }
}
