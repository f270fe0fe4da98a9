/*
 * Builds active watch face payloads by setting fields on a working instance that starts from the
 * payload's shared default instance; each setter returns this for chaining.
 */
package com.google.android.clockwork.api.common.watchfaces.active;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActiveWatchFacePayload$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ActiveWatchFacePayload$Builder() {
        super(ActiveWatchFacePayload.DEFAULT_INSTANCE);
    }

    public ActiveWatchFacePayload$Builder setComponentName(com.google.protobuf.StringValue value) {
        // Runs before the field write so the change lands on a private copy, not on the shared
        // default instance or on a message already built.
        copyOnWrite();
        ((ActiveWatchFacePayload) instance).componentName_ = value;
        return this;
    }

    public ActiveWatchFacePayload$Builder setFavoriteId(com.google.protobuf.Int32Value value) {
        copyOnWrite();
        ((ActiveWatchFacePayload) instance).favoriteId_ = value;
        return this;
    }
}
