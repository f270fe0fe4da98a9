/*
 * Lists the complication kinds, each bound to a fixed wire number, and converts in both
 * directions: getNumber reads the stored number and forNumber maps a number back through a switch.
 * The companion verifier calls forNumber, so its notion of a valid number always matches the
 * switch here.
 */
package com.google.protos.wireless.android.clockwork.apps.logs;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum CwEnums$CwComplicationType implements Internal.EnumLite {
    /**
     * Number 1 belongs to no constant, so forNumber(1) yields null and the verifier rejects it.
     */
    COMPLICATION_TYPE_UNKNOWN(0),
    COMPLICATION_TYPE_EMPTY(2),
    COMPLICATION_TYPE_SHORT_TEXT(3),
    COMPLICATION_TYPE_LONG_TEXT(4),
    COMPLICATION_TYPE_RANGED_VALUE(5),
    COMPLICATION_TYPE_ICON(6),
    COMPLICATION_TYPE_SMALL_IMAGE(7),
    COMPLICATION_TYPE_LARGE_IMAGE(8);

    /**
     * Assigned once in the static block below, after every constant has been constructed.
     */
    private static final Internal.EnumLiteMap internalValueMap;
    /**
     * Public and final: set only by the constructor, so a constant's number never changes.
     */
    public final int value;

    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null rather than throwing for unassigned numbers, e.g. 1, 9 or -1, so callers must
     * check for null.
     */
    public static CwEnums$CwComplicationType forNumber(int value) {
        switch (value) {
            case 0:
                return COMPLICATION_TYPE_UNKNOWN;
            case 2:
                return COMPLICATION_TYPE_EMPTY;
            case 3:
                return COMPLICATION_TYPE_SHORT_TEXT;
            case 4:
                return COMPLICATION_TYPE_LONG_TEXT;
            case 5:
                return COMPLICATION_TYPE_RANGED_VALUE;
            case 6:
                return COMPLICATION_TYPE_ICON;
            case 7:
                return COMPLICATION_TYPE_SMALL_IMAGE;
            case 8:
                return COMPLICATION_TYPE_LARGE_IMAGE;
            default:
                return null;
        }
    }

    /**
     * Returns the shared singleton rather than building a new verifier per call.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return CwEnums$CwComplicationType$CwComplicationTypeVerifier.INSTANCE;
    }

    static {
        internalValueMap = new CwEnums$CwComplicationType$1();
    }

    private CwEnums$CwComplicationType(int value) {
        this.value = value;
    }
}
