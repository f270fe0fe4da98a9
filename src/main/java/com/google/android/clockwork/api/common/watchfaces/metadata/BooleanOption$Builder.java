/*
 * Builder for BooleanOption, which pairs a BaseOption with a BoolValue. Each setter copies on
 * write and returns this, and build() only narrows the result type.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.BoolValue;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BooleanOption$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BooleanOption$Builder() {
        super(BooleanOption.DEFAULT_INSTANCE);
    }

    public BooleanOption$Builder setBase(BaseOption value) {
        copyOnWrite();
        ((BooleanOption) instance).base_ = value;
        return this;
    }

    public BooleanOption$Builder setValue(BoolValue value) {
        copyOnWrite();
        ((BooleanOption) instance).value_ = value;
        return this;
    }

    /**
     * Builds the BoolValue at once and stores that snapshot, so the builder passed in can be
     * reused without affecting this option.
     */
    public BooleanOption$Builder setValue(BoolValue.Builder builderForValue) {
        return setValue(builderForValue.build());
    }

    @Override
    public BooleanOption build() {
        return (BooleanOption) super.build();
    }
}
