/*
 * Maps reminder versions to the wire numbers 0 through 3, and offers lookup by number plus a
 * verifier that accepts exactly those numbers.
 */
package com.google.caribou.tasks;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum KeepExtension$ReminderVersion implements Internal.EnumLite {
    UNKNOWN(0),
    V1(1),
    V2(2),
    V3(3);

    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
    };
    private final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any number outside 0 to 3, such as 7, rather than throwing, so callers must
     * check the result.
     */
    public static KeepExtension$ReminderVersion forNumber(int i) {
        switch (i) {
            case 0:
                return UNKNOWN;
            case 1:
                return V1;
            case 2:
                return V2;
            case 3:
                return V3;
            default:
                return null;
        }
    }

    /**
     * Hands out the shared verifier, whose range check calls forNumber.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return KeepExtension$ReminderVersion$ReminderVersionVerifier.INSTANCE;
    }

    KeepExtension$ReminderVersion(int i) {
        this.value = i;
    }
}
