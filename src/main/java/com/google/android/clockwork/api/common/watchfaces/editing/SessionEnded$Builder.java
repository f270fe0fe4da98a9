/*
 * Builds a SessionEnded message with a session token and an integer status code. Each setter calls
 * copyOnWrite first, so a message already built or the default instance is never altered, and
 * returns the builder for chaining.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.StringValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionEnded$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionEnded$Builder() {
        super(SessionEnded.DEFAULT_INSTANCE);
    }

    public SessionEnded$Builder setSessionToken(StringValue value) {
        copyOnWrite();
        ((SessionEnded) instance).sessionToken_ = value;
        return this;
    }

    public SessionEnded$Builder setStatusCodeValue(int value) {
        copyOnWrite();
        ((SessionEnded) instance).statusCode_ = value;
        return this;
    }

    @Override
    public SessionEnded build() {
        return (SessionEnded) super.build();
    }
}
