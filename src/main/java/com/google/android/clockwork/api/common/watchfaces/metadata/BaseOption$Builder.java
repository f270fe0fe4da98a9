/*
 * Builder for BaseOption. It sets the optionId_ bytes after copyOnWrite, and its build override
 * only narrows the return type to BaseOption.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BaseOption$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BaseOption$Builder() {
        super(BaseOption.DEFAULT_INSTANCE);
    }

    public BaseOption$Builder setOptionId(ByteString value) {
        copyOnWrite();
        ((BaseOption) instance).optionId_ = value;
        return this;
    }

    @Override
    public BaseOption build() {
        return (BaseOption) super.build();
    }
}
