package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Response$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Response$Builder() {
        // Starts from the shared default Response, so no field is set yet.
        super(Response.DEFAULT_INSTANCE);
    }
}
