package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WatchFaceFavoriteInfoPayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public WatchFaceFavoriteInfoPayload$Builder() {
        // Same default-instance seeding as the other payload builders. The repeated
        // complicationInfos_ starts as the empty list.
        super(WatchFaceFavoriteInfoPayload.DEFAULT_INSTANCE);
    }
}
