package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for FavoritesOperationResponse; starts from DEFAULT_INSTANCE, so statusCode_ begins at
 * zero.
 */
public final class FavoritesOperationResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FavoritesOperationResponse$Builder() {
        super(FavoritesOperationResponse.DEFAULT_INSTANCE);
    }
}
