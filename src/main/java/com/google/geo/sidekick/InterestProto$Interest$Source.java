/*
 * Lists nine sources, with UNKNOWN at 0 and eight PUSH_ kinds numbered 1 to 8. forNumber maps a
 * number back to its constant, and SourceVerifier, reached through internalGetVerifier, uses that
 * lookup to judge whether a parsed value is known.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum InterestProto$Interest$Source implements Internal.EnumLite {
    UNKNOWN(0),
    PUSH_FLIGHTS(1),
    PUSH_STORIES(2),
    PUSH_SPORTS(3),
    PUSH_WEATHER(4),
    PUSH_FINANCE(5),
    PUSH_AT_A_PLACE_SLF(6),
    PUSH_LOTTERY(7),
    PUSH_AGSA_AT_A_PLACE_SLF(8);
    
    private static final Internal.EnumLiteMap internalValueMap = new InterestProto$Interest$Source$1();
    /**
     * Holds the number passed to the constructor. It equals ordinal() here only because the
     * constants are declared in number order, so inserting a constant out of order would split the
     * two.
     */
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Maps 0 through 8 to constants, so 6 gives PUSH_AT_A_PLACE_SLF. Any other value, such as 9 or
     * -1, yields null, which SourceVerifier reads as out of range.
     */
    public static InterestProto$Interest$Source forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN;
            case 1:
                return PUSH_FLIGHTS;
            case 2:
                return PUSH_STORIES;
            case 3:
                return PUSH_SPORTS;
            case 4:
                return PUSH_WEATHER;
            case 5:
                return PUSH_FINANCE;
            case 6:
                return PUSH_AT_A_PLACE_SLF;
            case 7:
                return PUSH_LOTTERY;
            case 8:
                return PUSH_AGSA_AT_A_PLACE_SLF;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return InterestProto$Interest$Source$SourceVerifier.INSTANCE;
    }

    private InterestProto$Interest$Source(int value) {
        this.value = value;
    }
}
