/*
 * Fills in a ListOption message one field at a time. Each setter copies the held message if it was
 * already built, writes the field and returns the builder for chaining.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.StringValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListOption$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListOption$Builder() {
        super(ListOption.DEFAULT_INSTANCE);
    }

    public ListOption$Builder setBase(BaseOption value) {
        copyOnWrite();
        ((ListOption) instance).base_ = value;
        return this;
    }

    public ListOption$Builder setDisplayName(StringValue value) {
        copyOnWrite();
        ((ListOption) instance).displayName_ = value;
        return this;
    }

    public ListOption$Builder setDisplayName(StringValue.Builder builderForValue) {
        // Builds the StringValue at once, so later changes to builderForValue are not seen here.
        return setDisplayName(builderForValue.build());
    }

    public ListOption$Builder setIcon(ByteString value) {
        // The bytes are stored as passed, replacing whatever icon was set before.
        copyOnWrite();
        ((ListOption) instance).icon_ = value;
        return this;
    }

    @Override
    public ListOption build() {
        return (ListOption) super.build();
    }
}
