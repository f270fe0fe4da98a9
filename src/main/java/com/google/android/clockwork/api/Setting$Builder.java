/*
 * Builds a Setting message starting from its default instance; each setter stores its field and
 * sets that field's presence bit.
 */
package com.google.android.clockwork.api;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Setting$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public Setting$Builder() {
        super(Setting.DEFAULT_INSTANCE);
    }

    public Setting$Builder setSettingValue(SettingValue value) {
        // copyOnWrite gives the builder its own instance before any change, so messages already
        // built stay unaltered.
        copyOnWrite();
        ((Setting) instance).settingValue_ = value;
        ((Setting) instance).bitField0_ |= 1;
        return this;
    }

    public Setting$Builder setLastChangedMs(long value) {
        copyOnWrite();
        ((Setting) instance).lastChangedMs_ = value;
        ((Setting) instance).bitField0_ |= 2;
        return this;
    }

    @Override
    public Setting build() {
        return (Setting) super.build();
    }
}
