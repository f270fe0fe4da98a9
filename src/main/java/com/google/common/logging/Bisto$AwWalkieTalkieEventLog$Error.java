/*
 * Three error constants, each bound to a fixed wire number that getNumber returns and forNumber
 * maps back to the constant.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwWalkieTalkieEventLog$Error implements Internal.EnumLite {
    UNKNOWN(0),
    UNREGISTERED_CONTACT(1),
    PROTOCOL_MISMATCH(2);
    
    public static final Internal.EnumLiteMap internalValueMap;
    public final int value;

    static {
        internalValueMap = new Bisto$AwWalkieTalkieEventLog$Error$1();
    }

    /**
     * Numbers other than 0, 1 or 2, including negative ones, return null instead of throwing, so
     * callers must handle an unrecognized value.
     */
    public static Bisto$AwWalkieTalkieEventLog$Error forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN;
            case 1:
                return UNREGISTERED_CONTACT;
            case 2:
                return PROTOCOL_MISMATCH;
            default:
                return null;
        }
    }

    private Bisto$AwWalkieTalkieEventLog$Error(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
