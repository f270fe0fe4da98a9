/*
 * Provides feature-scoped data events on top of the cross-node comms channel. Each registration
 * wraps the caller's listener in a comms listener that forwards only paths under the feature tag,
 * converting each into a DataEvent whose DataItem names the current remote node. The wrapper is
 * added to the comms object, and the returned subscription removes that same wrapper.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms;
import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms$Listener;
import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.gms.wearable.DataItem;

public final class NoGmsRegisterableDataApi implements RegisterableDataApi {
    public final NoGmsCrossNodeComms noGmsDataApi;

    public NoGmsRegisterableDataApi(NoGmsCrossNodeComms noGmsDataApi) {
        this.noGmsDataApi = noGmsDataApi;
    }

    /**
     * The id and path are stored as given and combined only when getUri is called.
     */
    public static DataItem createGmsDataItem(String remoteNodeId, String remotePath, byte[] newContents) {
        return new NoGmsRegisterableDataApi$1(remoteNodeId, remotePath, newContents);
    }

    public final CwReactive$Subscription registerForDataEvents(final String featureTag, final SingleDataEventListener listener) {
        // Only paths under "/<featureTag>/" are forwarded to the listener.
        NoGmsCrossNodeComms$Listener commsListener = (path, newContents) -> {
            if (path.startsWith("/" + featureTag + "/")) {
                Log.d("NoGms", "Listener for feature tag saw event with path " + path);
                // The remote node id is read when each event arrives, not when the listener is
                // registered.
                DataItem dataItem = createGmsDataItem(this.noGmsDataApi.remoteNodeId, path, newContents);
                listener.onDataChanged(new NoGmsRegisterableDataApi$2(dataItem, newContents));
            } else {
                Log.d("NoGms", "Listener for feature tag ignored event with path " + path);
            }
        };
        this.noGmsDataApi.addListener(commsListener);
        return new NoGmsRegisterableDataApi$3(this, commsListener);
    }
}
