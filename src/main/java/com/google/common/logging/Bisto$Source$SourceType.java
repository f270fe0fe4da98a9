/*
 * Lists the source kinds a record can name, each constant carrying its wire number in value.
 * forNumber maps a wire number back to its constant and returns null for any number outside 0 to
 * 6, so callers can treat such a number as unknown.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$Source$SourceType implements Internal.EnumLite {
    UNKNOWN_TYPE(0),
    CHANNEL(1),
    ANNOUNCEMENT(2),
    PHONE_CALL(3),
    NONE(4),
    GSA(5),
    ALARM(6);

    /**
     * Created once when the enum class initializes, and shared by all callers.
     */
    public static final Internal.EnumLiteMap internalValueMap = new Bisto$Source$SourceType$1();
    public final int value;

    Bisto$Source$SourceType(int value) {
        this.value = value;
    }

    public static Bisto$Source$SourceType forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN_TYPE;
            case 1:
                return CHANNEL;
            case 2:
                return ANNOUNCEMENT;
            case 3:
                return PHONE_CALL;
            case 4:
                return NONE;
            case 5:
                return GSA;
            case 6:
                return ALARM;
            default:
                return null;
        }
    }
}
