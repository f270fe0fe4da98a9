/*
 * Builder for RemoveWatchFaceFavoritePayload; it starts from the message's shared default instance
 * and adds no setters of its own.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RemoveWatchFaceFavoritePayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RemoveWatchFaceFavoritePayload$Builder() {
        super(RemoveWatchFaceFavoritePayload.DEFAULT_INSTANCE);
    }
}
