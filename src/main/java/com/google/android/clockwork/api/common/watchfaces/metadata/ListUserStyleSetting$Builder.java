/*
 * Assembles a ListUserStyleSetting from a base setting, a growing list of ListOption entries and a
 * default option. Each change is made on a private copy once build has been called.
 */
package com.google.android.clockwork.api.common.watchfaces.metadata;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ListUserStyleSetting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ListUserStyleSetting$Builder() {
        super(ListUserStyleSetting.DEFAULT_INSTANCE);
    }

    public ListUserStyleSetting$Builder setBase(BaseUserStyleSetting value) {
        copyOnWrite();
        ((ListUserStyleSetting) instance).base_ = value;
        return this;
    }

    public ListUserStyleSetting$Builder addAllOptions(Iterable<? extends ListOption> values) {
        copyOnWrite();
        ListUserStyleSetting message = (ListUserStyleSetting) instance;
        // The list is still the shared empty one until the first add, so it is replaced by a
        // mutable copy first.
        if (!message.options_.isModifiable()) {
            message.options_ = GeneratedMessageLite.mutableCopy(message.options_);
        }
        // Adds to the existing options rather than replacing them, so repeated calls build up one
        // list.
        AbstractMessageLite.Builder.addAll(values, message.options_);
        return this;
    }

    public ListUserStyleSetting$Builder setDefaultOption(ListOption value) {
        // Stores the option as given. Nothing here checks that it is one of options_.
        copyOnWrite();
        ((ListUserStyleSetting) instance).defaultOption_ = value;
        return this;
    }

    @Override
    public ListUserStyleSetting build() {
        return (ListUserStyleSetting) super.build();
    }
}
