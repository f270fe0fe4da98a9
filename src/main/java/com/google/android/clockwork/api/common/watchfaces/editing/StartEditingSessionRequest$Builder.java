/*
 * Builder for StartEditingSessionRequest, seeded from its default instance, with no setters beyond
 * the inherited base-builder methods.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StartEditingSessionRequest$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StartEditingSessionRequest$Builder() {
        super(StartEditingSessionRequest.DEFAULT_INSTANCE);
    }
}
