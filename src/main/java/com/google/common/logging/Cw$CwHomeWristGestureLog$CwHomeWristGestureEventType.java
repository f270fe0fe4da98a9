// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType implements Internal.EnumLite {
    CW_HOME_WRIST_GESTURE_EVENT(0);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType forNumber(int number) {
        switch (number) {
            case 0:
                return CW_HOME_WRIST_GESTURE_EVENT;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwHomeWristGestureLog$CwHomeWristGestureEventType(int value) {
        this.value = value;
    }
}
