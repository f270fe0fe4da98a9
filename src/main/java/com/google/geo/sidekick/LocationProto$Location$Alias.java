/*
 * Lists the location alias kinds with stable wire numbers, converts between constant and number
 * via getNumber and forNumber, and exposes a shared range verifier for the protobuf-lite schema.
 */
package com.google.geo.sidekick;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum LocationProto$Location$Alias implements Internal.EnumLite {
    NOT_SET(0),
    HOME(1),
    WORK(2);
    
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
     * Maps 0, 1 and 2 to their constants; any other value, such as 5, yields null instead of an
     * exception.
     */
    public static LocationProto$Location$Alias forNumber(int value) {
        switch (value) {
            case 0:
                return NOT_SET;
            case 1:
                return HOME;
            case 2:
                return WORK;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return LocationProto$Location$Alias$AliasVerifier.INSTANCE;
    }

    private LocationProto$Location$Alias(int value) {
        this.value = value;
    }
}
