/*
 * Fills in a BaseUserStyleSetting with several fields: string wrappers for id, display name and
 * description, an Int32Value default option index, icon bytes, and a repeated list of layer
 * integers. Each setter calls copyOnWrite before assigning into the inherited instance and returns
 * this, so calls chain. build() returns the message cast to its own type.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.StringValue;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BaseUserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BaseUserStyleSetting$Builder() {
        super(BaseUserStyleSetting.DEFAULT_INSTANCE);
    }

    public BaseUserStyleSetting$Builder setId(StringValue value) {
        copyOnWrite();
        ((BaseUserStyleSetting) instance).id_ = value;
        return this;
    }

    /**
     * The overloads that take a wrapper builder build it immediately. Later changes to that
     * builder therefore do not reach this setting.
     */
    public BaseUserStyleSetting$Builder setId(StringValue.Builder builderForValue) {
        return setId(builderForValue.build());
    }

    public BaseUserStyleSetting$Builder setDescription(StringValue value) {
        copyOnWrite();
        ((BaseUserStyleSetting) instance).description_ = value;
        return this;
    }

    public BaseUserStyleSetting$Builder setDescription(StringValue.Builder builderForValue) {
        return setDescription(builderForValue.build());
    }

    public BaseUserStyleSetting$Builder setDisplayName(StringValue value) {
        copyOnWrite();
        ((BaseUserStyleSetting) instance).displayName_ = value;
        return this;
    }

    public BaseUserStyleSetting$Builder setDisplayName(StringValue.Builder builderForValue) {
        return setDisplayName(builderForValue.build());
    }

    public BaseUserStyleSetting$Builder setDefaultOptionIndex(Int32Value value) {
        copyOnWrite();
        ((BaseUserStyleSetting) instance).defaultOptionIndex_ = value;
        return this;
    }

    public BaseUserStyleSetting$Builder setDefaultOptionIndex(Int32Value.Builder builderForValue) {
        return setDefaultOptionIndex(builderForValue.build());
    }

    public BaseUserStyleSetting$Builder addAllAffectsLayers(Iterable<? extends Integer> values) {
        copyOnWrite();
        BaseUserStyleSetting message = (BaseUserStyleSetting) instance;
        // affectsLayers_ starts as the shared, immutable IntArrayList.EMPTY_LIST, so it must be
        // replaced by a mutable copy before anything is appended.
        if (!message.affectsLayers_.isModifiable()) {
            message.affectsLayers_ = GeneratedMessageLite.mutableCopy(message.affectsLayers_);
        }
        // New layer values go after existing ones, and duplicates are kept.
        AbstractMessageLite.Builder.addAll(values, message.affectsLayers_);
        return this;
    }

    /**
     * The message constructor sets icon_ to ByteString.EMPTY; this call replaces it whole.
     */
    public BaseUserStyleSetting$Builder setIcon(ByteString value) {
        copyOnWrite();
        ((BaseUserStyleSetting) instance).icon_ = value;
        return this;
    }

    @Override
    public BaseUserStyleSetting build() {
        return (BaseUserStyleSetting) super.build();
    }
}
