/*
 * Passes Wearable node connection events on to a MediaControlReceiver held behind the
 * RegisterableNodeApi$Listener type. When a peer connects, the receiver's data reader fetches the
 * media data items again and the first one goes to onDataItemChanged. When a peer disconnects, the
 * receiver's handler queue is changed. Both callbacks require the main thread and first log the
 * event with the node id.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import android.net.Uri;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.Result;
import com.google.android.clockwork.mediacontrols.Constants;
import com.google.android.clockwork.wcs.media.MediaControlBackendEventType;
import com.google.android.clockwork.wcs.media.MediaControlReceiver;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.common.collect.ImmutableList;

public final class DefaultRegisterableNodeApi$1 implements NodeApi.NodeListener {
    final RegisterableNodeApi$Listener val$listener;

    public DefaultRegisterableNodeApi$1(RegisterableNodeApi$Listener listener) {
        this.val$listener = listener;
    }

    @Override
    public final void onPeerConnected$ar$class_merging(NodeParcelable nodeParcelable) {
        RegisterableNodeApi$Listener listener = this.val$listener;
        String nodeId = nodeParcelable.id;
        // This check runs before the receiver is touched, so the fetch and handler calls below
        // start from the main thread.
        ThreadUtils.checkOnMainThread();
        LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_PEER_CONNECTED, nodeId);
        // The listener must be a MediaControlReceiver; any other implementation fails here with a
        // ClassCastException.
        MediaControlReceiver mediaControlReceiver = (MediaControlReceiver) listener;
        Uri uri = Constants.URI_PATTERN_DATA_ITEMS;
        LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_FORCE_FETCH_ITEMS, uri.toString());
        // On every peer connect, data items under the media URI pattern's path are read again and
        // handed to the receiver.
        mediaControlReceiver.dataApiReader.dataItemsWithPath(uri.getPath()).asListObservable().subscribe(
                result -> ((Result) result).consumeResult(
                        list -> {
                            ImmutableList items = (ImmutableList) list;
                            // Only the first item is delivered. An empty list changes nothing,
                            // items after index 0 are ignored, and fetch errors are only logged.
                            if (!items.isEmpty()) {
                                mediaControlReceiver.onDataItemChanged((DataApiReader$DataItem) items.get(0));
                            }
                        },
                        e -> LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_ERROR_FETCHING_ITEMS, e)));
    }

    @Override
    public final void onPeerDisconnected$ar$class_merging(NodeParcelable nodeParcelable) {
        RegisterableNodeApi$Listener listener = this.val$listener;
        String nodeId = nodeParcelable.id;
        ThreadUtils.checkOnMainThread();
        LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_PEER_DISCONNECTED, nodeId);
        MediaControlReceiver mediaControlReceiver = (MediaControlReceiver) listener;
        // Pending messages with what 4 are dropped before 3 and then 6 are queued, so the handler
        // sees 3 ahead of 6 and no 4 queued before the disconnect is handled after it.
        mediaControlReceiver.handler.removeMessages(4);
        mediaControlReceiver.handler.sendEmptyMessage(3);
        mediaControlReceiver.handler.sendEmptyMessage(6);
    }
}
