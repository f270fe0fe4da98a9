// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwHomeWristGestureEvent$CwHomeWristGestureType implements Internal.EnumLite {
    IN_FLIP(0),
    OUT_FLIP(1),
    DOWN(2),
    UP(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwHomeWristGestureEvent$CwHomeWristGestureType forNumber(int number) {
        switch (number) {
            case 0:
                return IN_FLIP;
            case 1:
                return OUT_FLIP;
            case 2:
                return DOWN;
            case 3:
                return UP;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwHomeWristGestureEvent$CwHomeWristGestureType(int value) {
        this.value = value;
    }
}
