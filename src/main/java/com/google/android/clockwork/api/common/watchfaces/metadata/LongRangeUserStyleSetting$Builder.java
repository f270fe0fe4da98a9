/*
 * Assembles a LongRangeUserStyleSetting message field by field. Each setter calls copyOnWrite,
 * writes into the held message and returns the builder. The Int64Value setters take either a value
 * or a builder. Options are only appended.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Int64Value;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LongRangeUserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LongRangeUserStyleSetting$Builder() {
        super(LongRangeUserStyleSetting.DEFAULT_INSTANCE);
    }

    public LongRangeUserStyleSetting$Builder setBase(BaseUserStyleSetting value) {
        copyOnWrite();
        ((LongRangeUserStyleSetting) instance).base_ = value;
        return this;
    }

    public LongRangeUserStyleSetting$Builder setMinimumValue(Int64Value value) {
        // copyOnWrite comes before each write so that a message returned by an earlier build stays
        // unchanged.
        copyOnWrite();
        ((LongRangeUserStyleSetting) instance).minimumValue_ = value;
        return this;
    }

    public LongRangeUserStyleSetting$Builder setMinimumValue(Int64Value.Builder builderForValue) {
        // The nested builder is built at once, so later edits to it do not affect this setting.
        return setMinimumValue(builderForValue.build());
    }

    public LongRangeUserStyleSetting$Builder setMaximumValue(Int64Value value) {
        copyOnWrite();
        ((LongRangeUserStyleSetting) instance).maximumValue_ = value;
        return this;
    }

    public LongRangeUserStyleSetting$Builder setMaximumValue(Int64Value.Builder builderForValue) {
        return setMaximumValue(builderForValue.build());
    }

    /**
     * The default is stored as given. Nothing here checks it against minimumValue_ or
     * maximumValue_.
     */
    public LongRangeUserStyleSetting$Builder setDefaultValue(Int64Value value) {
        copyOnWrite();
        ((LongRangeUserStyleSetting) instance).defaultValue_ = value;
        return this;
    }

    public LongRangeUserStyleSetting$Builder setDefaultValue(Int64Value.Builder builderForValue) {
        return setDefaultValue(builderForValue.build());
    }

    public LongRangeUserStyleSetting$Builder addAllOptions(Iterable<? extends LongRangeOption> values) {
        copyOnWrite();
        LongRangeUserStyleSetting message = (LongRangeUserStyleSetting) instance;
        // options_ is the shared, unmodifiable empty list until first use, so a growable copy
        // replaces it before adding.
        if (!message.options_.isModifiable()) {
            message.options_ = GeneratedMessageLite.mutableCopy(message.options_);
        }
        // Appends after existing entries: two calls with 3 and then 1 options leave 4.
        AbstractMessageLite.Builder.addAll(values, message.options_);
        return this;
    }

    @Override
    public LongRangeUserStyleSetting build() {
        return (LongRangeUserStyleSetting) super.build();
    }
}
