/*
 * Builds a LongRangeOption from a base option and an Int64Value. Setters copy before writing and
 * return the builder.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.Int64Value;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LongRangeOption$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LongRangeOption$Builder() {
        super(LongRangeOption.DEFAULT_INSTANCE);
    }

    public LongRangeOption$Builder setBase(BaseOption value) {
        copyOnWrite();
        ((LongRangeOption) instance).base_ = value;
        return this;
    }

    public LongRangeOption$Builder setValue(Int64Value value) {
        copyOnWrite();
        ((LongRangeOption) instance).value_ = value;
        return this;
    }

    public LongRangeOption$Builder setValue(Int64Value.Builder builderForValue) {
        // Builds the Int64Value immediately, so the option holds the value as it is at this call.
        return setValue(builderForValue.build());
    }

    @Override
    public LongRangeOption build() {
        return (LongRangeOption) super.build();
    }
}
