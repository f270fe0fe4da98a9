/*
 * Relays APNS tokens, which arrive as Wearable data items, to the Google Play services FCM client
 * on the watch. The peer connect and disconnect callbacks set and clear the current companion node
 * under lock, and they ignore the node id cloud. onDataEvent accepts only items at the token path.
 * It reads apns_token and bundle_id from the item and hands them to a new ApnsTokenConnection,
 * which binds to the GMS wearable GCM service and delivers the token once connected. The
 * constructor queries the connected nodes and routes that result to a ResultDispatcher wrapping
 * this manager.
 */
package unnamed;


import com.google.android.gms.wearable.DataMap;
import com.google.android.clockwork.host.WearableHostUtil;
import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.wear.ambient.MultiTargetHolder;

public final class AltFcmManager implements AmbientModeListener2, DataListener
{
    public static final String APNS_TOKEN_PATH;
    /**
     * A SingletonProvider given this class's constructor reference and the tag AltFCMManager.
     */
    public static final SingletonProvider LOG;
    public final Context context;
    /**
     * The last connected non-cloud companion node, or null after it disconnects; the peer
     * callbacks change it only while holding lock.
     */
    public MultiTargetHolder companion;
    public final Object lock;
    
    static {
        // Built from the feature name fcm and /apns_token; onDataEvent handles only items whose
        // path equals this exactly.
        APNS_TOKEN_PATH = WearableHostUtil.pathWithFeature("fcm", "/apns_token");
        LOG = new SingletonProvider(AltFcmManager::new, "AltFCMManager");
    }
    
    public AltFcmManager(final Context context) {
        this.lock = new Object();
        this.companion = null;
        this.context = context;
        // Asks the data layer for the connected nodes as soon as the manager is built; the result
        // goes to a ResultDispatcher wrapping this instance.
        WearableHost.setCallback(Wearable.NodeApi.getConnectedNodes(WearableHost.getSharedClient()), new ResultDispatcher(this, 4));
    }
    
    public final void onAmbientEntered(final MultiTargetHolder companion) {
        LogUtil.debugLoggableFormat("AltFCMManager", "onCompanionPeerConnected/ Node id: %s", companion.g());
        // Node id cloud is rejected before the lock is taken, so it never replaces the stored
        // companion.
        if (companion.g().equals("cloud")) {
            LogUtil.warn("AltFCMManager", "We shouldn't get cloud node connection events in ALT mode.  Ignoring");
            return;
        }
        synchronized (this.lock) {
            this.companion = companion;
        }
    }
    
    public final void onAmbientExited(final MultiTargetHolder o) {
        LogUtil.debugLoggableFormat("AltFCMManager", "onPeerCompanionDisconnected/ Node id: %s", o.g());
        if (o.g().equals("cloud")) {
            LogUtil.warn("AltFCMManager", "We shouldn't get cloud node disconnection events in ALT mode.  Ignoring");
            return;
        }
        synchronized (this.lock) {
            this.companion = null;
        }
    }
    
    public final void onDataEvent(final DataItemBufferView dataEvent) {
        final String path = dataEvent.getItem().getUri().getPath();
        // Any other path is logged and dropped; an empty path logs only the prefix.
        if (!path.equals(AltFcmManager.APNS_TOKEN_PATH)) {
            final String value = String.valueOf(path);
            String concat;
            if (value.length() != 0) {
                concat = "Unrecognized data item path: ".concat(value);
            }
            else {
                concat = new String("Unrecognized data item path: ");
            }
            LogUtil.warn("AltFCMManager", concat);
            return;
        }
        // Event type 1 is handled as a new or updated token item and type 2 as its deletion; any
        // other value is only logged.
        if (dataEvent.getCount() == 1) {
            LogUtil.debug("AltFCMManager", "Got APNS token data item.");
            final WearableHelper fromDataItem = WearableHelper.fromDataItem(dataEvent.getItem());
            final String l = ((DataMap)fromDataItem.secondary).getString("apns_token");
            if (l == null) {
                LogUtil.debug("AltFCMManager", "Got null APNS token.");
                return;
            }
            // bundle_id is not checked, so a null value is passed on to the connection as is.
            final String l2 = ((DataMap)fromDataItem.secondary).getString("bundle_id");
            LogUtil.debugLoggableFormat("AltFCMManager", "reportApnsTokenChange for token: %s and bundleid: %s", l, l2);
            final ApnsTokenConnection apnsTokenConnection = new ApnsTokenConnection(this, l, l2);
            // bindService needs an explicit intent, so the action is pinned to the Google Play
            // services package.
            final Intent intent = new Intent("com.google.android.gms.gcm.WEARABLE");
            intent.setPackage("com.google.android.gms");
            // Every token event binds a new connection, which unbinds
            // itself once delivered.
            if (!this.context.bindService(intent, (ServiceConnection)apnsTokenConnection, Context.BIND_AUTO_CREATE)) {
                // When bindService returns false, no connection callback follows, so the
                // connection is released here and the token is not delivered.
                LogUtil.error("AltFCMManager", "Failed to bind");
                this.context.unbindService((ServiceConnection)apnsTokenConnection);
            }
        }
        else if (dataEvent.getCount() == 2) {
            LogUtil.debug("AltFCMManager", "APNS token data item deleted.");
        }
        else {
            LogUtil.warn("AltFCMManager", "Unknown data event type: " + dataEvent.getCount());
        }
    }
}
