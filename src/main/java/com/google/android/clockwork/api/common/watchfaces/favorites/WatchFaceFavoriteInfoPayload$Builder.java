/*
 * Builds a WatchFaceFavoriteInfoPayload by changing the message held in the inherited instance
 * field. Each setter calls copyOnWrite first, so a message that may be shared, such as one already
 * built, is copied before it is changed. Setters store the given wrapper or style object as is and
 * return this so calls can be chained. The repeated complication list is made mutable before
 * values are appended.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WatchFaceFavoriteInfoPayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WatchFaceFavoriteInfoPayload$Builder() {
        super(WatchFaceFavoriteInfoPayload.DEFAULT_INSTANCE);
    }

    public WatchFaceFavoriteInfoPayload$Builder setId(com.google.protobuf.Int32Value value) {
        copyOnWrite();
        ((WatchFaceFavoriteInfoPayload) instance).id_ = value;
        return this;
    }

    public WatchFaceFavoriteInfoPayload$Builder setComponentName(com.google.protobuf.StringValue value) {
        copyOnWrite();
        ((WatchFaceFavoriteInfoPayload) instance).componentName_ = value;
        return this;
    }

    public WatchFaceFavoriteInfoPayload$Builder setPreviewAssetKey(com.google.protobuf.StringValue value) {
        copyOnWrite();
        ((WatchFaceFavoriteInfoPayload) instance).previewAssetKey_ = value;
        return this;
    }

    public WatchFaceFavoriteInfoPayload$Builder setStyle(com.google.android.clockwork.api.common.watchfaces.style.WatchFaceStyle value) {
        copyOnWrite();
        ((WatchFaceFavoriteInfoPayload) instance).style_ = value;
        return this;
    }

    public WatchFaceFavoriteInfoPayload$Builder addAllComplicationInfos(
            Iterable<? extends com.google.android.clockwork.api.common.complications.ComplicationInfo> values) {
        copyOnWrite();
        WatchFaceFavoriteInfoPayload message = (WatchFaceFavoriteInfoPayload) instance;
        // complicationInfos_ may still be the shared, immutable ProtobufArrayList.EMPTY_LIST, so
        // it is swapped for a mutable copy first. Appending to the shared list directly would
        // throw.
        if (!message.complicationInfos_.isModifiable()) {
            message.complicationInfos_ = GeneratedMessageLite.mutableCopy(message.complicationInfos_);
        }
        // Values are appended after any existing entries in iteration order, so a second call
        // concatenates rather than replaces. A null element raises NullPointerException.
        AbstractMessageLite.Builder.addAll(values, message.complicationInfos_);
        return this;
    }
}
