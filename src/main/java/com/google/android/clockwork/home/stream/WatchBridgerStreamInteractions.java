/*
 * Cancels stream items through the wrapped StreamManager by converting a plain StreamItemId into
 * the id-and-revision form that StreamManager.cancel takes. The bridged-items controller uses it
 * for orphaned items and posts through streamManager directly.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.stream.StreamManager;

import com.google.common.base.Preconditions;

public final class WatchBridgerStreamInteractions {
    public final StreamManager streamManager;

    /**
     * Copies package, tag, id and notification key into a new id-and-revision, leaving every other
     * builder field at its default. The reason string is passed on unchanged.
     */
    public final void cancel(StreamItemId itemId, String userFriendlyReason) {
        StreamManager streamManager = this.streamManager;
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
        builder.id = itemId.id;
        builder.notifKey = itemId.notifKey;
        StreamItemIdAndRevision$Builder packageBuilder = builder.setPackageName(itemId.packageName);
        packageBuilder.tag = itemId.tag;
        StreamItemIdAndRevision streamItemIdAndRevision = packageBuilder.build();
        streamManager.cancel(streamItemIdAndRevision, userFriendlyReason);
    }

    public WatchBridgerStreamInteractions(StreamManager streamManager) {
        this.streamManager = (StreamManager)Preconditions.checkNotNull(streamManager);
    }
}
