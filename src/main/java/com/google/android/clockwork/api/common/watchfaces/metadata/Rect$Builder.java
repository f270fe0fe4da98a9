package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Rect$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Reading DEFAULT_INSTANCE runs Rect's static block first, so it is never null.
     */
    public Rect$Builder() {
        super(Rect.DEFAULT_INSTANCE);
    }
}
