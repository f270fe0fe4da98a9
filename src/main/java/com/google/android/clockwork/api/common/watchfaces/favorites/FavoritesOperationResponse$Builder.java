/*
 * Builds FavoritesOperationResponse messages. Each setter calls copyOnWrite before writing, so the
 * shared default instance and any message already built stay unchanged. The setter then stores its
 * field directly and returns the builder for chaining. setRequestId builds the nested Int32Value
 * from the builder it is given, and build casts the base class result.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FavoritesOperationResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FavoritesOperationResponse$Builder() {
        super(FavoritesOperationResponse.DEFAULT_INSTANCE);
    }

    public FavoritesOperationResponse$Builder setRequestId(com.google.protobuf.Int32Value.Builder builderForValue) {
        copyOnWrite();
        ((FavoritesOperationResponse) instance).requestId_ = builderForValue.build();
        return this;
    }

    /**
     * Stores the raw integer as given, with no range check.
     */
    public FavoritesOperationResponse$Builder setStatusCodeValue(int value) {
        copyOnWrite();
        ((FavoritesOperationResponse) instance).statusCode_ = value;
        return this;
    }

    @Override
    public FavoritesOperationResponse build() {
        return (FavoritesOperationResponse) super.build();
    }
}
