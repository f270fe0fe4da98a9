/*
 * Seven detection states, each tied to the integer used on the wire, with a lookup from integer
 * back to constant.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwOhdEventLog$OnHeadDetectionState implements Internal.EnumLite {
    UNKNOWN(0),
    OHD_DISABLED(1),
    OHD_UNKNOWN(2),
    OHD_NONE_DETECTED(3),
    OHD_LEFT_DETECTED(4),
    OHD_RIGHT_DETECTED(5),
    OHD_BOTH_DETECTED(6);
    
    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwOhdEventLog$OnHeadDetectionState$1();
    /**
     * Wire number set at construction, from 0 for UNKNOWN up to 6 for OHD_BOTH_DETECTED.
     */
    public final int value;

    /**
     * Returns null for any number outside 0 to 6, such as 7 or -1, so callers must handle a
     * missing constant.
     */
    public static Bisto$AwOhdEventLog$OnHeadDetectionState forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return OHD_DISABLED;
            case 2:
                return OHD_UNKNOWN;
            case 3:
                return OHD_NONE_DETECTED;
            case 4:
                return OHD_LEFT_DETECTED;
            case 5:
                return OHD_RIGHT_DETECTED;
            case 6:
                return OHD_BOTH_DETECTED;
            default:
                return null;
        }
    }

    private Bisto$AwOhdEventLog$OnHeadDetectionState(int value) {
        this.value = value;
    }
}
