package com.google.android.clockwork.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Setting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Setting$Builder() {
        // Every builder starts from the shared empty Setting held in DEFAULT_INSTANCE.
        super(Setting.DEFAULT_INSTANCE);
    }
}
