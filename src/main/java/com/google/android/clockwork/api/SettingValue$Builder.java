package com.google.android.clockwork.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingValue$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingValue$Builder() {
        // Every builder starts from the shared empty SettingValue held in DEFAULT_INSTANCE.
        super(SettingValue.DEFAULT_INSTANCE);
    }
}
