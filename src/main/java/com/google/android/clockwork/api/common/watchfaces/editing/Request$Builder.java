/*
 * Builder for the editing Request message, seeded from its default instance. It declares no
 * setters of its own.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Request$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Request$Builder() {
        super(Request.DEFAULT_INSTANCE);
    }
}
