/*
 * Builder for BooleanUserStyleSetting, which holds a BaseUserStyleSetting and a repeated list of
 * BooleanOption messages. setBase stores the base after copyOnWrite, and addAllOptions appends
 * options in iteration order.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BooleanUserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BooleanUserStyleSetting$Builder() {
        super(BooleanUserStyleSetting.DEFAULT_INSTANCE);
    }

    public BooleanUserStyleSetting$Builder setBase(BaseUserStyleSetting value) {
        copyOnWrite();
        ((BooleanUserStyleSetting) instance).base_ = value;
        return this;
    }

    public BooleanUserStyleSetting$Builder addAllOptions(Iterable<? extends BooleanOption> values) {
        copyOnWrite();
        BooleanUserStyleSetting message = (BooleanUserStyleSetting) instance;
        // options_ begins as the shared, immutable ProtobufArrayList.EMPTY_LIST, so it is replaced
        // by a mutable copy before the first append.
        if (!message.options_.isModifiable()) {
            message.options_ = GeneratedMessageLite.mutableCopy(message.options_);
        }
        AbstractMessageLite.Builder.addAll(values, message.options_);
        return this;
    }

    @Override
    public BooleanUserStyleSetting build() {
        return (BooleanUserStyleSetting) super.build();
    }
}
