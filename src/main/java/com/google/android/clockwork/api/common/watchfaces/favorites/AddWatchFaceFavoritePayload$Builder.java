/*
 * Builder for AddWatchFaceFavoritePayload that starts from the shared DEFAULT_INSTANCE and adds no
 * setters of its own.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AddWatchFaceFavoritePayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AddWatchFaceFavoritePayload$Builder() {
        super(AddWatchFaceFavoritePayload.DEFAULT_INSTANCE);
    }
}
