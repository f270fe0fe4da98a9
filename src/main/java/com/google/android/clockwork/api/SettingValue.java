package com.google.android.clockwork.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class SettingValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SettingValue DEFAULT_INSTANCE;
    public static volatile Parser PARSER;
    public Object value_;
    public int valueCase_ = 0;

    public SettingValue() {
    }

    public static SettingValue$Builder newBuilder() {
        return new SettingValue$Builder();
    }

    public final ValueCase getValueCase() {
        return ValueCase.forNumber(valueCase_);
    }

    // Each getter gives the field's default when another case of the oneof is set.
    public final int getIntValue() {
        return valueCase_ == 1 ? (Integer) value_ : 0;
    }

    public final boolean getBoolValue() {
        return valueCase_ == 2 && (Boolean) value_;
    }

    public final ByteString getSerializedVal() {
        return valueCase_ == 3 ? (ByteString) value_ : ByteString.EMPTY;
    }

    public final String getStringValue() {
        return valueCase_ == 4 ? (String) value_ : "";
    }

    public final float getFloatValue() {
        return valueCase_ == 5 ? (Float) value_ : 0f;
    }

    public final long getInt64Value() {
        return valueCase_ == 6 ? (Long) value_ : 0L;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        if (i - 1 != 0) {
            if (i == 3) {
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1037\u0000\u0002\u103a\u0000\u0003\u103d\u0000\u0004\u103b\u0000\u0005\u1034\u0000\u0006\u1035\u0000", new Object[]{"value_", "valueCase_"});
            }
            if (i == 4) {
                return new SettingValue();
            }
            if (i == 5) {
                return new SettingValue$Builder();
            }
            if (i != 6) {
                if (i != 7) {
                    return null;
                }
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }

    static {
        SettingValue settingValue = new SettingValue();
        DEFAULT_INSTANCE = settingValue;
        GeneratedMessageLite.defaultInstanceMap.put(SettingValue.class, settingValue);
    }

    /** Which field of SettingValue's value oneof is set, by field number. */
    public enum ValueCase {
        INT_VALUE(1),
        BOOL_VALUE(2),
        SERIALIZED_VAL(3),
        STRING_VALUE(4),
        FLOAT_VALUE(5),
        INT64_VALUE(6),
        VALUE_NOT_SET(0);

        private final int value;

        ValueCase(int value) {
            this.value = value;
        }

        public int getNumber() {
            return value;
        }

        /** The case for a field number, or null for a number the oneof does not have. */
        public static ValueCase forNumber(int value) {
            for (ValueCase valueCase : values()) {
                if (valueCase.value == value) {
                    return valueCase;
                }
            }
            return null;
        }
    }
}
