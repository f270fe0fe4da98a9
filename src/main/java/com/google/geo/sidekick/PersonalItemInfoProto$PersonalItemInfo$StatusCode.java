/*
 * Enumerates four item status levels, each carrying the integer written on the wire. getNumber and
 * forNumber convert between constant and number, and internalGetVerifier hands the protobuf-lite
 * runtime a singleton that accepts exactly the numbers forNumber knows.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum PersonalItemInfoProto$PersonalItemInfo$StatusCode implements Internal.EnumLite {
    NEUTRAL(0),
    WARNING(1),
    CRITICAL(2),
    GOOD(3);
    
    private static final Internal.EnumLiteMap internalValueMap;
    private final int value;

    static {
        internalValueMap = new Internal.EnumLiteMap() {
        };
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Numbers 0 to 3 map to NEUTRAL, WARNING, CRITICAL and GOOD; anything else, such as 4, returns
     * null, which the verifier reads as out of range.
     */
    public static PersonalItemInfoProto$PersonalItemInfo$StatusCode forNumber(int value) {
        switch (value) {
            case 0:
                return NEUTRAL;
            case 1:
                return WARNING;
            case 2:
                return CRITICAL;
            case 3:
                return GOOD;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PersonalItemInfoProto$PersonalItemInfo$StatusCode$StatusCodeVerifier.INSTANCE;
    }

    private PersonalItemInfoProto$PersonalItemInfo$StatusCode(int value) {
        this.value = value;
    }
}
