// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwHomeWristGestureEvent$CwHomeWristGestureType implements Internal.EnumLite {
    DOWN(0),
    IN_FLIP(1),
    OUT_FLIP(2),
    UP(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwHomeWristGestureEvent$CwHomeWristGestureType forNumber(int number) {
        switch (number) {
            case 0:
                return DOWN;
            case 1:
                return IN_FLIP;
            case 2:
                return OUT_FLIP;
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
