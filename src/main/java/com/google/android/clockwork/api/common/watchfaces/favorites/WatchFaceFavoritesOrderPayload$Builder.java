package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WatchFaceFavoritesOrderPayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WatchFaceFavoritesOrderPayload$Builder() {
        // favoriteIds_ starts as the shared empty int list until a value is set.
        super(WatchFaceFavoritesOrderPayload.DEFAULT_INSTANCE);
    }
}
