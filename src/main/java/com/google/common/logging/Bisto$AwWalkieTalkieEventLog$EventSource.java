/*
 * Three source constants, each bound to a fixed wire number that getNumber returns and forNumber
 * maps back to the constant.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwWalkieTalkieEventLog$EventSource implements Internal.EnumLite {
    MISC(0),
    BISTO_DEVICE(1),
    APP(2);
    
    public static final Internal.EnumLiteMap internalValueMap;
    public final int value;

    static {
        internalValueMap = new Bisto$AwWalkieTalkieEventLog$EventSource$1();
    }

    /**
     * Numbers outside 0 to 2, negative ones included, return null rather than throwing, so callers
     * must check the result.
     */
    public static Bisto$AwWalkieTalkieEventLog$EventSource forNumber(int i) {
        switch (i) {
            case 0:
                return MISC;
            case 1:
                return BISTO_DEVICE;
            case 2:
                return APP;
            default:
                return null;
        }
    }

    public final int getNumber() {
        return this.value;
    }

    private Bisto$AwWalkieTalkieEventLog$EventSource(int i) {
        this.value = i;
    }
}
