/*
 * Lists location types numbered 1 to 3, with no constant for 0, and offers lookup by number plus a
 * verifier built on that lookup.
 */
package com.google.caribou.tasks;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Location$LocationType implements Internal.EnumLite {
    HOME(1),
    WORK(2),
    CUSTOM(3);

    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
    };
    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Unknown numbers, including 0 and 4, yield null; Location starts its type field at 1, which
     * maps to HOME.
     */
    public static Location$LocationType forNumber(int i) {
        switch (i) {
            case 1:
                return HOME;
            case 2:
                return WORK;
            case 3:
                return CUSTOM;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return Location$LocationType$LocationTypeVerifier.INSTANCE;
    }

    Location$LocationType(int i) {
        this.value = i;
    }
}
