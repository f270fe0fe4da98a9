package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LongRangeOption$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LongRangeOption$Builder() {
        // Reading DEFAULT_INSTANCE runs LongRangeOption's static block first, so it is never null.
        super(LongRangeOption.DEFAULT_INSTANCE);
    }
}
