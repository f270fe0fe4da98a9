package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RectF$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Reading DEFAULT_INSTANCE runs RectF's static block first, so it is never null.
     */
    public RectF$Builder() {
        super(RectF.DEFAULT_INSTANCE);
    }
}
