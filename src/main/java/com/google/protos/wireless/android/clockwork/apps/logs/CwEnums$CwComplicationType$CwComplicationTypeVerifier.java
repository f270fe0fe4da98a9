/*
 * Singleton verifier that accepts an int exactly when the complication-type number lookup maps it
 * to a constant.
 */
package com.google.protos.wireless.android.clockwork.apps.logs;

import com.google.protobuf.Internal;

final class CwEnums$CwComplicationType$CwComplicationTypeVerifier implements Internal.EnumVerifier {
    public static final Internal.EnumVerifier INSTANCE;

    static {
        INSTANCE = new CwEnums$CwComplicationType$CwComplicationTypeVerifier();
    }

    private CwEnums$CwComplicationType$CwComplicationTypeVerifier() {
    }

    /**
     * True for 0 and 2 through 8; 1, negatives and anything above 8 give false.
     */
    public final boolean isInRange(int number) {
        return CwEnums$CwComplicationType.forNumber(number) != null;
    }
}
