/*
 * Builds a SessionStartResponse from a session token and an integer status code. Each setter runs
 * copyOnWrite before writing, so earlier built messages and the shared default stay untouched;
 * build() narrows the base result to SessionStartResponse.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.StringValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionStartResponse$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionStartResponse$Builder() {
        super(SessionStartResponse.DEFAULT_INSTANCE);
    }

    public SessionStartResponse$Builder setSessionToken(StringValue value) {
        copyOnWrite();
        ((SessionStartResponse) instance).sessionToken_ = value;
        return this;
    }

    /**
     * The int is stored exactly as given; nothing here checks it against a known set of codes.
     */
    public SessionStartResponse$Builder setStatusCodeValue(int value) {
        copyOnWrite();
        ((SessionStartResponse) instance).statusCode_ = value;
        return this;
    }

    @Override
    public SessionStartResponse build() {
        return (SessionStartResponse) super.build();
    }
}
