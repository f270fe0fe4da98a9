package com.google.android.clockwork.common.gcore.wearable.component;

import android.net.Uri;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.gcore.wearable.DefaultDataApiReader$DefaultDataApiQuery;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.reactive.CwReactive$Observable$$ExternalSyntheticLambda2;
import com.google.android.clockwork.mediacontrols.Constants;
import com.google.android.clockwork.wcs.media.MediaControlBackendEventType;
import com.google.android.clockwork.wcs.media.MediaControlReceiver;
import com.google.android.clockwork.wcs.media.MediaControlReceiver$$ExternalSyntheticLambda0;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.internal.NodeParcelable;

/**
 * Adapts node connect and disconnect events to the wrapped listener. The listener must be a
 * MediaControlReceiver, since any other type fails the cast with ClassCastException.
 */
public final class DefaultRegisterableNodeApi$1 implements NodeApi.NodeListener {
    final RegisterableNodeApi$Listener val$listener;

    public DefaultRegisterableNodeApi$1(RegisterableNodeApi$Listener listener) {
        this.val$listener = listener;
    }

    @Override
    public final void onPeerConnected$ar$class_merging(NodeParcelable nodeParcelable) {
        RegisterableNodeApi$Listener listener = this.val$listener;
        String nodeId = nodeParcelable.id;
        // Both callbacks expect the main thread, and the check runs before any receiver state is
        // touched.
        ThreadUtils.checkOnMainThread();
        LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_PEER_CONNECTED, nodeId);
        MediaControlReceiver mediaControlReceiver = (MediaControlReceiver) listener;
        Uri uri = Constants.URI_PATTERN_DATA_ITEMS;
        LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_FORCE_FETCH_ITEMS, uri.toString());
        // On every peer connect, data items under the media URI pattern's path are read again as a
        // cursor stream and handed to the receiver.
        CwReactive$Observable dataItems = ((DefaultDataApiReader$DefaultDataApiQuery) mediaControlReceiver.dataApiReader.dataItemsWithPath(uri.getPath())).asCursorObservable();
        new CwReactive$Observable(new CwReactive$Observable$$ExternalSyntheticLambda2(dataItems)).subscribe$ar$ds(new MediaControlReceiver$$ExternalSyntheticLambda0(mediaControlReceiver));
    }

    @Override
    public final void onPeerDisconnected$ar$class_merging(NodeParcelable nodeParcelable) {
        RegisterableNodeApi$Listener listener = this.val$listener;
        String nodeId = nodeParcelable.id;
        ThreadUtils.checkOnMainThread();
        LogUtil.logDOrNotUser("MediaReceiver", "%s - %s", MediaControlBackendEventType.MEDIA_RECEIVER_PEER_DISCONNECTED, nodeId);
        MediaControlReceiver mediaControlReceiver = (MediaControlReceiver) listener;
        // Pending message 4 is dropped before 3 and 6 are queued, so a 4 already in the queue
        // cannot run after the disconnect is handled.
        mediaControlReceiver.handler.removeMessages(4);
        mediaControlReceiver.handler.sendEmptyMessage(3);
        mediaControlReceiver.handler.sendEmptyMessage(6);
    }
}
