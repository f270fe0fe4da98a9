package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListOption$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListOption$Builder() {
        // Reading DEFAULT_INSTANCE runs ListOption's static block first, so it is never null.
        super(ListOption.DEFAULT_INSTANCE);
    }
}
