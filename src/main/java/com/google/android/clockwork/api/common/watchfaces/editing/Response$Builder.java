/*
 * Builds a Response whose single slot holds either a session-start reply or a session-ended
 * notice. Each setter writes the message into response_ and records case number 1 or 2 in
 * responseCase_, so a later call replaces the earlier choice.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Response$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Response$Builder() {
        super(Response.DEFAULT_INSTANCE);
    }

    public Response$Builder setSessionStartResponse(SessionStartResponse value) {
        // A null argument throws NullPointerException here, before copyOnWrite, so the builder is
        // left unchanged.
        value.getClass();
        copyOnWrite();
        ((Response) instance).response_ = value;
        ((Response) instance).responseCase_ = 1;
        return this;
    }

    public Response$Builder setSessionEnded(SessionEnded value) {
        value.getClass();
        copyOnWrite();
        ((Response) instance).response_ = value;
        ((Response) instance).responseCase_ = 2;
        return this;
    }

    @Override
    public Response build() {
        return (Response) super.build();
    }
}
