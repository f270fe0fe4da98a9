/*
 * Tracks the one non-cloud peer node connected to the watch and forwards APNS token updates to the
 * Play services FCM service. The constructor queries the connected nodes asynchronously and
 * records the peer when exactly one non-cloud node is found. Later connect and disconnect events
 * set or clear that peer, always under lock. When the APNS token data item changes, the token and
 * bundle id are handed to a new FcmServiceConnection. That connection is bound to the GCM wearable
 * service and delivers the token once the service connects.
 */
package com.google.android.clockwork.wcs.ios;

import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.internal.NodeApiImpl;
import com.google.android.gms.wearable.internal.NodeApiImpl$GetConnectedNodesResultImpl;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.List;

/**
 * Class for handling FCM tokens, and tracking the peer node connected to the watch.
 *
 * <p/>Obtain the shared instance through {@link #INSTANCE}.
 */
public final class FCMManager implements NodeApi.NodeListener, SingleDataEventListener {

    private static final String TAG = "AltFCMManager";

    /**
     * Guards peerNode, which is written by the node lookup callback and by the connect and
     * disconnect handlers.
     */
    public final Object lock = new Object();

    public static final String APNS_TOKEN_DATA_ITEM_PATH = WearableHostUtil
            .pathWithFeature("fcm", "/apns_token");

    /**
     * Supplies the shared instance, which is built through the FCMManager::new constructor
     * reference.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(FCMManager::new,
            "AltFCMManager");

    /**
     * The connected peer node, or null.
     */
    public NodeParcelable peerNode = null;

    /**
     * Context used to bind to the FCM service.
     */
    public final Context context;

    public FCMManager(Context context) {
        this.context = context;

        // The lookup completes later, so peerNode stays null until this callback has run.
        WearableHost.setCallback(
                NodeApiImpl.getConnectedNodes(WearableHost.getSharedClient()),
                result -> {
                    NodeApiImpl$GetConnectedNodesResultImpl connectedNodes =
                            (NodeApiImpl$GetConnectedNodesResultImpl) result;
                    synchronized (lock) {
                        // A failed lookup leaves peerNode unchanged; connect events can still set
                        // it afterwards.
                        if (!connectedNodes.status.isSuccess()) {
                            LogUtil.logW(TAG,
                                    "Failed to look up other nodes.");
                            return;
                        }

                        List<NodeParcelable> nodes = connectedNodes.nodes;
                        // Only a single node is taken as the peer. Zero nodes, several nodes, or
                        // one "cloud" node leave peerNode as it was and log a warning.
                        if (nodes.size() == 1) {
                            if (!nodes.get(0).id.equals("cloud")) {
                                // Companion mode.
                                peerNode = nodes.get(0);
                            } else {
                                LogUtil.logW(TAG,
                                        "Ignoring cloud node");
                            }
                        } else if (nodes.isEmpty()) {
                            LogUtil.logW(TAG,
                                    "Unable to get peer node information.");
                        } else if (nodes.size() > 1) {
                            LogUtil.logW(TAG, "Too many nodes.");
                        }
                    }
                });
    }


    /**
     * Called when any APNs token info has changed.
     */
    @Override
    public final void onDataChanged(DataEvent event) {

        // Only the APNS token path is handled; events on any other path are logged and dropped.
        String path = event.getDataItem().getUri().getPath();
        if (path.equals(APNS_TOKEN_DATA_ITEM_PATH)) {
            if (event.getType() == DataEvent.TYPE_CHANGED) {
                LogUtil.logD(TAG,
                        "Got APNS token data item.");
                DataMapItem apnsToken = DataMapItem.fromDataItem(event.getDataItem());

                String token = apnsToken.getDataMap().getString("apns_token");

                // A change without a token stops here, before any bind. The bundle id, on the
                // other hand, is passed on even if it is null.
                if (token == null) {
                    LogUtil.logD(TAG,
                            "Got null APNS token.");
                    return;
                }

                String bundleId = apnsToken.getDataMap().getString("bundle_id");

                LogUtil.logD(TAG,
                        "reportApnsTokenChange for bundleid: %s", bundleId);
                // Each change creates its own connection holding its own token, so two quick
                // updates lead to two bindings, and each one delivers its own value.
                FcmServiceConnection fcmServiceConnection =
                        new FcmServiceConnection(FCMManager.this, token, bundleId);
                // setPackage makes the intent explicit, which bindService requires for service
                // intents.
                Intent intent = new Intent("com.google.android.gms.gcm.WEARABLE");
                intent.setPackage("com.google.android.gms");
                boolean isSuccessful = context.bindService(intent, fcmServiceConnection,
                        Context.BIND_AUTO_CREATE);
                // The platform asks callers to unbind even when bindService returns false, so the
                // connection is released here before giving up.
                if (!isSuccessful) {
                    LogUtil.logE(TAG, "Failed to bind");
                    context.unbindService(fcmServiceConnection);
                }
            } else if (event.getType() == DataEvent.TYPE_DELETED) {
                LogUtil.logD(TAG,
                        "APNS token data item deleted.");
            } else {
                LogUtil.logW(TAG,
                        "Unknown data event type: " + event.getType());
            }
        } else {
            LogUtil.logW(TAG,
                    "Unrecognized data item path: " + path);
        }
    }

    /**
     * A non-cloud connect becomes the peer and replaces any earlier one.
     */
    @Override
    public final void onPeerConnected$ar$class_merging(NodeParcelable nodeParcelable) {
        LogUtil.logD(TAG, "onPeerConnected/ Node id: %s",
                nodeParcelable.id);
        if (nodeParcelable.id.equals("cloud")) {
            LogUtil.logW(TAG,
                    "We shouldn't get cloud node connection events in ALT mode.  Ignoring");
        } else {
            // Companion mode.
            synchronized (lock) {
                peerNode = nodeParcelable;
            }
        }
    }

    /**
     * Any non-cloud disconnect clears peerNode; the node id is not compared with the stored peer.
     */
    @Override
    public final void onPeerDisconnected$ar$class_merging(NodeParcelable nodeParcelable) {
        LogUtil.logD(TAG, "onPeerDisconnected/ Node id: %s",
                nodeParcelable.id);

        if (nodeParcelable.id.equals("cloud")) {
            LogUtil.logW(TAG,
                    "We shouldn't get cloud node disconnection events in ALT mode.  Ignoring");
        } else {
            // Companion mode.
            synchronized (lock) {
                peerNode = null;
            }
        }
    }
}
