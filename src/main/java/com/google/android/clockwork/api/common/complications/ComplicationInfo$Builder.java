/*
 * Builder for ComplicationInfo that starts from the shared default instance; each setter stores
 * the given wrapper value in the matching field of the message being built and returns this, so
 * calls can be chained.
 */
package com.google.android.clockwork.api.common.complications;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ComplicationInfo$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ComplicationInfo$Builder() {
        super(ComplicationInfo.DEFAULT_INSTANCE);
    }

    public ComplicationInfo$Builder setSlotId(com.google.protobuf.Int32Value value) {
        // copyOnWrite runs before the field write so that a message already returned by build() is
        // not changed by later setters.
        copyOnWrite();
        ((ComplicationInfo) instance).slotId_ = value;
        return this;
    }

    public ComplicationInfo$Builder setDataType(com.google.protobuf.Int32Value value) {
        copyOnWrite();
        ((ComplicationInfo) instance).dataType_ = value;
        return this;
    }

    public ComplicationInfo$Builder setProviderComponentName(com.google.protobuf.StringValue value) {
        copyOnWrite();
        ((ComplicationInfo) instance).providerComponentName_ = value;
        return this;
    }
}
