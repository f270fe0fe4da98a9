/*
 * Assembles a DoubleRangeUserStyleSetting message. Each setter calls copyOnWrite, writes into the
 * held message and returns the builder so calls can chain. The DoubleValue setters take either a
 * finished value or a builder, and options can only be appended.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DoubleRangeUserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DoubleRangeUserStyleSetting$Builder() {
        super(DoubleRangeUserStyleSetting.DEFAULT_INSTANCE);
    }

    public DoubleRangeUserStyleSetting$Builder setBase(BaseUserStyleSetting value) {
        // copyOnWrite comes before each write so that a message already returned by build is
        // copied first and keeps its old values.
        copyOnWrite();
        ((DoubleRangeUserStyleSetting) instance).base_ = value;
        return this;
    }

    public DoubleRangeUserStyleSetting$Builder setMinimumValue(DoubleValue value) {
        copyOnWrite();
        ((DoubleRangeUserStyleSetting) instance).minimumValue_ = value;
        return this;
    }

    public DoubleRangeUserStyleSetting$Builder setMinimumValue(DoubleValue.Builder builderForValue) {
        // The nested builder is built here, so later edits to builderForValue do not reach this
        // setting.
        return setMinimumValue(builderForValue.build());
    }

    public DoubleRangeUserStyleSetting$Builder setMaximumValue(DoubleValue value) {
        copyOnWrite();
        ((DoubleRangeUserStyleSetting) instance).maximumValue_ = value;
        return this;
    }

    public DoubleRangeUserStyleSetting$Builder setMaximumValue(DoubleValue.Builder builderForValue) {
        return setMaximumValue(builderForValue.build());
    }

    public DoubleRangeUserStyleSetting$Builder setDefaultValue(DoubleValue value) {
        copyOnWrite();
        ((DoubleRangeUserStyleSetting) instance).defaultValue_ = value;
        return this;
    }

    public DoubleRangeUserStyleSetting$Builder setDefaultValue(DoubleValue.Builder builderForValue) {
        return setDefaultValue(builderForValue.build());
    }

    public DoubleRangeUserStyleSetting$Builder addAllOptions(Iterable<? extends DoubleRangeOption> values) {
        copyOnWrite();
        DoubleRangeUserStyleSetting message = (DoubleRangeUserStyleSetting) instance;
        // options_ starts as the shared empty list, which cannot be changed, so it is swapped for
        // a growable copy before the first add.
        if (!message.options_.isModifiable()) {
            message.options_ = GeneratedMessageLite.mutableCopy(message.options_);
        }
        // Appends after any options already present, in iteration order: two calls with 2 and then
        // 3 options leave 5.
        AbstractMessageLite.Builder.addAll(values, message.options_);
        return this;
    }

    @Override
    public DoubleRangeUserStyleSetting build() {
        return (DoubleRangeUserStyleSetting) super.build();
    }
}
