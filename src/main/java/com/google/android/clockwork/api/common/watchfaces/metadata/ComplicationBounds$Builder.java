package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationBounds$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationBounds$Builder() {
        // typeToBounds_ starts as the empty map field.
        super(ComplicationBounds.DEFAULT_INSTANCE);
    }
}
