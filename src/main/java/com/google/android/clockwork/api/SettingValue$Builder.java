/*
 * Builds a SettingValue whose fields form a oneof. Every setter stores its value boxed in one slot
 * together with the field's case number, so the last setter called wins.
 */
package com.google.android.clockwork.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingValue$Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SettingValue$Builder() {
        super(SettingValue.DEFAULT_INSTANCE);
    }

    /** Sets one case of the value oneof, replacing whichever case was set. */
    private SettingValue$Builder setValue(int valueCase, Object value) {
        copyOnWrite();
        ((SettingValue) instance).value_ = value;
        ((SettingValue) instance).valueCase_ = valueCase;
        return this;
    }

    public SettingValue$Builder setIntValue(int value) {
        return setValue(1, value);
    }

    public SettingValue$Builder setBoolValue(boolean value) {
        return setValue(2, value);
    }

    public SettingValue$Builder setSerializedVal(ByteString value) {
        return setValue(3, value);
    }

    public SettingValue$Builder setStringValue(String value) {
        return setValue(4, value);
    }

    public SettingValue$Builder setFloatValue(float value) {
        // The float is boxed as a Float, matching the Float cast in getFloatValue; the case
        // numbers used here match ValueCase.
        return setValue(5, value);
    }

    public SettingValue$Builder setInt64Value(long value) {
        return setValue(6, value);
    }

    @Override
    public SettingValue build() {
        return (SettingValue) super.build();
    }
}
