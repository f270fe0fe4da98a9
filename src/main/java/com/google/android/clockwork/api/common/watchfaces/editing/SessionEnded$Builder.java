package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionEnded$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionEnded$Builder() {
        // Starts from the shared default SessionEnded, so no field is set yet.
        super(SessionEnded.DEFAULT_INSTANCE);
    }
}
