/*
 * Builder for WatchFaceFavoritesOrderPayload. Its only operation appends integers to the repeated
 * favoriteIds_ list, copying the message on write and returning this for chaining.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WatchFaceFavoritesOrderPayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WatchFaceFavoritesOrderPayload$Builder() {
        super(WatchFaceFavoritesOrderPayload.DEFAULT_INSTANCE);
    }

    public WatchFaceFavoritesOrderPayload$Builder addAllFavoriteIds(Iterable<? extends Integer> values) {
        copyOnWrite();
        WatchFaceFavoritesOrderPayload message = (WatchFaceFavoritesOrderPayload) instance;
        if (!message.favoriteIds_.isModifiable()) {
            message.favoriteIds_ = GeneratedMessageLite.mutableCopy(message.favoriteIds_);
        }
        // Ids go after the existing ones in iteration order, so duplicates are kept and repeated
        // calls concatenate.
        AbstractMessageLite.Builder.addAll(values, message.favoriteIds_);
        return this;
    }
}
