package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListUserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListUserStyleSetting$Builder() {
        // Reading DEFAULT_INSTANCE first runs the message's static block, so it is non-null here.
        super(ListUserStyleSetting.DEFAULT_INSTANCE);
    }
}
