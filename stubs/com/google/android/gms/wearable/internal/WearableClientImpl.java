// Stand-in for the Play services wearable data layer's client inside a GoogleApiClient. The
// data layer is answered on the watch side (WatchDataLayer), so the client connects at once;
// there is no wearable service behind it, so calls sent on the service's binder (getService)
// fail, and their pending results fail with it; only the local-node lookup is answered, by the
// watch itself (its node in WatchDataLayer), as the watch knows its own node without a phone.
package com.google.android.gms.wearable.internal;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.wearable.Node;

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

    /** The wearable service's binder: there is none on these machines; the watch answers the local-node lookup (14). */
    @Override
    public IWearableService.Stub.Proxy getService() {
        return new IWearableService.Stub.Proxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != 14) {
                    throw new IllegalStateException("No wearable service on this device; the data layer is kept on the watch side");
                }
                data.enforceInterface("com.google.android.gms.wearable.internal.IWearableService");
                Node node = WatchDataLayer.get().getLocalNode();
                ((AbstractWearableCallbacks) data.readStrongBinder()).onGetLocalNode(
                        new GetLocalNodeResponse(0, new NodeParcelable(node.getId(), node.getDisplayName(), 0, true)));
                reply.writeNoException();
                return true;
            }
        });
    }
}
