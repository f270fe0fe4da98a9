/*
 * Builds abort-editing-session requests, starting from the request's shared default instance; this
 * class declares no setters of its own.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AbortEditingSessionRequest$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AbortEditingSessionRequest$Builder() {
        super(AbortEditingSessionRequest.DEFAULT_INSTANCE);
    }
}
