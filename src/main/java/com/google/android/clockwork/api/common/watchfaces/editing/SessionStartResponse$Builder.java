package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionStartResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionStartResponse$Builder() {
        // Seeded with the shared default SessionStartResponse, so every field starts empty.
        super(SessionStartResponse.DEFAULT_INSTANCE);
    }
}
