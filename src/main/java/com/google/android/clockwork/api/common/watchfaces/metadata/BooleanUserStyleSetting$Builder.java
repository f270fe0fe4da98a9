package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BooleanUserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BooleanUserStyleSetting$Builder() {
        super(BooleanUserStyleSetting.DEFAULT_INSTANCE);
    }
}
