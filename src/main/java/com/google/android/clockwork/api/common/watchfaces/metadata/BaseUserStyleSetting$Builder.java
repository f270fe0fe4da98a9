package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BaseUserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BaseUserStyleSetting$Builder() {
        super(BaseUserStyleSetting.DEFAULT_INSTANCE);
    }
}
