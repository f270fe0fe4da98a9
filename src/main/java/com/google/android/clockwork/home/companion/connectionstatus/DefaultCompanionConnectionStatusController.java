package com.google.android.clockwork.home.companion.connectionstatus;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.api.companion.CompanionConnectionApiListener;
import com.google.android.clockwork.wcs.service.companion.CompanionConnectionStatusApiStub;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.internal.CapabilityApiImpl;
import com.google.android.gms.wearable.internal.CapabilityClientImpl;
import com.google.android.gms.wearable.internal.CapabilityClientImpl$$ExternalSyntheticLambda3;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.gms.wearable.internal.UriUtils;
import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnection;
import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnection$Builder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public final class DefaultCompanionConnectionStatusController implements CompanionConnectionStatusController {
    public static final int DefaultCompanionConnectionStatusController$ar$NoOp = 0;
    /**
     * Matches capability events for handle_remote_intent from any node, because the authority is
     * "*"; subscribe queries the same capability name.
     */
    private static final Uri REMOTE_INTENT_CAPABILITY_URI = new Uri.Builder().scheme("wear").authority("*").path("handle_remote_intent").build();
    private final CapabilityClient capabilityClient;
    /**
     * The capability registration exists exactly while this set is non-empty: subscribe registers
     * before its first add, and unsubscribe unregisters after its last remove.
     */
    private final Set<CompanionConnectionStatusApiStub.WcsCompanionConnectionStatusListener> listeners = new HashSet();
    private final int pairedDeviceType;
    private final Executor uiExecutor;

    public DefaultCompanionConnectionStatusController(CapabilityClient capabilityClient, int pairedDeviceType, IExecutors executors) {
        this.capabilityClient = capabilityClient;
        this.pairedDeviceType = pairedDeviceType;
        this.uiExecutor = executors.getUiExecutor();
    }

    @Override // com.google.android.clockwork.home.companion.connectionstatus.CompanionConnectionStatusController
    public final void subscribe(CompanionConnectionStatusApiStub.WcsCompanionConnectionStatusListener listener) {
        // The check runs before the add, so an empty set means nothing is registered yet. Adding a
        // listener that is already present leaves the set unchanged, so a single unsubscribe later
        // undoes both subscribe calls.
        if (this.listeners.isEmpty()) {
            GoogleApi api = this.capabilityClient;
            Uri uri = REMOTE_INTENT_CAPABILITY_URI;
            Preconditions.checkNotNull(uri, "uri must not be null");
            Preconditions.checkArgument(true, "invalid filter type");
            IntentFilter filter = UriUtils.wearIntentFilter("com.google.android.gms.wearable.CAPABILITY_CHANGED", uri, 0);
            // The holder is keyed by this object and the "CapabilityListener" tag; unsubscribe
            // builds a holder with the same arguments to get the matching key.
            ListenerHolder holder = ListenerHolders.createListenerHolder(this, api.zzrZ, "CapabilityListener");
            IntentFilter[] filters = {filter};
            ((CapabilityClientImpl) api).addListener(holder, this, filters);
        }
        this.listeners.add(listener);
        // This fetch runs on every subscribe, not just the first, so listeners that are already
        // subscribed receive a repeated update as well.
        Task task = PendingResultUtil.toTask(CapabilityApiImpl.getCapability(this.capabilityClient.mWrapper, "handle_remote_intent", 1), CapabilityClientImpl$$ExternalSyntheticLambda3.INSTANCE);
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override // com.google.android.gms.tasks.OnSuccessListener
            public final void onSuccess(Object obj) {
                CapabilityInfo info = (CapabilityInfo) obj;
                LogUtil.logDOrNotUser("ConnStatusController", "Fetched nodes with capability handle_remote_intent");
                DefaultCompanionConnectionStatusController.this.updateListeners(info.getNodes());
            }
        });
        // On failure nothing is sent, so listeners wait until the next capability change.
        task.addOnFailureListener(new OnFailureListener() {
            @Override // com.google.android.gms.tasks.OnFailureListener
            public final void onFailure(Exception exc) {
                int i = DefaultCompanionConnectionStatusController.DefaultCompanionConnectionStatusController$ar$NoOp;
                LogUtil.logW("ConnStatusController", exc, "Send capability info to listeners failed.");
            }
        });
    }

    @Override // com.google.android.clockwork.home.companion.connectionstatus.CompanionConnectionStatusController
    public final void unsubscribe(CompanionConnectionStatusApiStub.WcsCompanionConnectionStatusListener listener) {
        // An unknown listener is only logged, so stray or repeated unsubscribe calls cannot drop
        // the capability registration early.
        if (!this.listeners.contains(listener)) {
            LogUtil.logW("ConnStatusController", "Listener unsubscribed has not been subscribed to.");
            return;
        }
        this.listeners.remove(listener);
        if (this.listeners.isEmpty()) {
            GoogleApi api = this.capabilityClient;
            ListenerHolder.ListenerKey listenerKey = ListenerHolders.createListenerHolder(this, api.zzrZ, "CapabilityListener").listenerKey;
            Preconditions.checkNotNull(listenerKey, "Key must not be null");
            api.doUnregisterEventListener(listenerKey, 24003);
        }
    }

    @Override // com.google.android.gms.wearable.CapabilityClient$OnCapabilityChangedListener
    public final void onCapabilityChanged(final CapabilityInfo capability) {
        // The node set is handed to updateListeners on the UI executor rather than on the thread
        // that delivered the callback.
        this.uiExecutor.execute(new WrappedCwRunnable("ConnStatusController#onCapabilityChanged", new Runnable() {
            public final void run() {
                LogUtil.logDOrNotUser("ConnStatusController", "onCapabilityChanged");
                DefaultCompanionConnectionStatusController.this.updateListeners(capability.getNodes());
            }
        }));
    }

    public final void updateListeners(Set connectedNodes) {
        int connectionRouteType;
        int connectionStatus = 1;
        LogUtil.logDOrNotUser("ConnStatusController", "Update capable nodes: %s", connectedNodes != null ? connectedNodes.toString() : "");
        // Route type: 0 without node info, 1 without reachable node, 2 with a nearby node, 3 reachable through other nodes.
        if (connectedNodes == null) {
            connectionRouteType = 0;
        } else if (connectedNodes.isEmpty()) {
            connectionRouteType = 1;
        } else {
            boolean hasConnectedNode = false;
            Iterator it = connectedNodes.iterator();
            while (true) {
                if (it.hasNext()) {
                    NodeParcelable node = (NodeParcelable) it.next();
                    // When pairedDeviceType is 2, a node that is not nearby is only reported
                    // through logWtf. It is neither counted as connected nor able to end the loop.
                    if (this.pairedDeviceType != 2 || node.isNearby) {
                        if (node.isNearby) {
                            // A nearby node wins at once, whatever the iteration order. For
                            // example, a far node with 1 hop followed by a nearby node still
                            // yields route type 2.
                            connectionRouteType = 2;
                            break;
                        }
                        // A hop count of Integer.MAX_VALUE counts as unreachable.
                        hasConnectedNode |= node.hops < Integer.MAX_VALUE;
                    } else {
                        LogUtil.logWtf("ConnStatusController", "The watch is connected with iOS companion through another node.");
                    }
                } else {
                    // Example: one node that is not nearby, with 3 hops and pairedDeviceType not
                    // 2, gives route type 3 and status 2. If every node has Integer.MAX_VALUE
                    // hops, the result is route type 1 and status 1.
                    if (hasConnectedNode) {
                        connectionRouteType = 3;
                    } else {
                        connectionRouteType = 1;
                    }
                    break;
                }
            }
        }
        // Maps route type to status: route type 1 keeps the initial status 1, route types 2 and 3
        // give status 2, and route type 0 gives status 0.
        switch (connectionRouteType) {
            case 1:
                break;
            case 2:
            case 3:
                connectionStatus = 2;
                break;
            default:
                connectionStatus = 0;
                break;
        }
        for (CompanionConnectionStatusApiStub.WcsCompanionConnectionStatusListener wcsListener : this.listeners) {
            // Locking the callback list keeps updates that run at the same time from overlapping.
            // A RemoteCallbackList allows only one beginBroadcast at a time until finishBroadcast
            // is called.
            synchronized (wcsListener.listenerRemoteCallbackList) {
                int listenersCount = wcsListener.listenerRemoteCallbackList.beginBroadcast();
                // Visits callback indices from count minus 1 down to 0; a count of zero skips the
                // loop.
                while (listenersCount > 0) {
                    listenersCount--;
                    try {
                        CompanionConnectionApiListener broadcastItem = (CompanionConnectionApiListener) wcsListener.listenerRemoteCallbackList.getBroadcastItem(listenersCount);
                        // A new message carrying the same status and route type is built for each
                        // callback.
                        CompanionConnection$Builder newBuilder = CompanionConnection.newBuilder();
                        newBuilder.setConnectionStatus(connectionStatus);
                        newBuilder.setConnectionType(connectionRouteType);
                        broadcastItem.onCompanionConnectionUpdate(newBuilder.build());
                    } catch (RemoteException e) {
                        // A failed remote call is logged and skipped, so the remaining callbacks
                        // still get the update.
                        LogUtil.logE("WcsConnStatusListener", "Failed to notify companion connected status change to WCS client.");
                    }
                }
                // Ends the broadcast that beginBroadcast started, so the next update can begin its
                // own.
                wcsListener.listenerRemoteCallbackList.finishBroadcast();
            }
        }
    }
}
