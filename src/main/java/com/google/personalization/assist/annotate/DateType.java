/*
 * Protobuf-lite enum of date kinds numbered 0 to 4, where forNumber turns a wire number back into
 * a constant and DateTypeVerifier reuses it to test whether a number is in range.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum DateType implements Internal.EnumLite {
    UNKNOWN_DATE_TYPE(0),
    TODAY(1),
    TOMORROW(2),
    WEEKEND(3),
    WEEK(4);
    
    /**
     * One shared DateTypeValueMap, created when the enum class loads.
     */
    private static final Internal.EnumLiteMap internalValueMap = new DateTypeValueMap();
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return value;
    }

    /**
     * Any number outside 0 to 4, such as 5 or -1, gives null rather than an exception, so callers
     * must check the result.
     */
    public static DateType forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN_DATE_TYPE;
            case 1:
                return TODAY;
            case 2:
                return TOMORROW;
            case 3:
                return WEEKEND;
            case 4:
                return WEEK;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return DateTypeVerifier.INSTANCE;
    }

    DateType(int i) {
        this.value = i;
    }
}
