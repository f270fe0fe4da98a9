package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BooleanOption$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BooleanOption$Builder() {
        super(BooleanOption.DEFAULT_INSTANCE);
    }
}
