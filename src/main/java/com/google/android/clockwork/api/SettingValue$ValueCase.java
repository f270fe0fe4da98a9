package com.google.android.clockwork.api;

/** Which field of SettingValue's value oneof is set, by field number. */
public enum SettingValue$ValueCase {
    INT_VALUE(1),
    BOOL_VALUE(2),
    SERIALIZED_VAL(3),
    STRING_VALUE(4),
    FLOAT_VALUE(5),
    INT64_VALUE(6),
    VALUE_NOT_SET(0);

    private final int value;

    SettingValue$ValueCase(int value) {
        this.value = value;
    }

    public int getNumber() {
        return value;
    }

    /** The case for a field number, or null for a number the oneof does not have. */
    public static SettingValue$ValueCase forNumber(int value) {
        for (SettingValue$ValueCase valueCase : values()) {
            if (valueCase.value == value) {
                return valueCase;
            }
        }
        return null;
    }
}
