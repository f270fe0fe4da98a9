/*
 * Protobuf-lite enum numbering SUNDAY 0 through SATURDAY 6, plus NEXT_SUNDAY as 7, where forNumber
 * inverts that numbering and DayOfWeekVerifier reuses it for range checks.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum DayOfWeek implements Internal.EnumLite {
    SUNDAY(0),
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    NEXT_SUNDAY(7);
    
    /**
     * One shared DayOfWeekValueMap, created when the enum class loads.
     */
    private static final Internal.EnumLiteMap internalValueMap = new DayOfWeekValueMap();
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        return value;
    }

    /**
     * 0 gives SUNDAY and 7 gives NEXT_SUNDAY, two separate constants, while any number outside 0
     * to 7, such as 8 or -1, gives null.
     */
    public static DayOfWeek forNumber(int i) {
        switch (i) {
            case 0:
                return SUNDAY;
            case 1:
                return MONDAY;
            case 2:
                return TUESDAY;
            case 3:
                return WEDNESDAY;
            case 4:
                return THURSDAY;
            case 5:
                return FRIDAY;
            case 6:
                return SATURDAY;
            case 7:
                return NEXT_SUNDAY;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return DayOfWeekVerifier.INSTANCE;
    }

    DayOfWeek(int i) {
        this.value = i;
    }
}
