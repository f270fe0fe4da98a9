// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum CwClientEvents$ClientEvent$Type implements Internal.EnumLite {
    QUICK_SETTINGS_ACTION(0),
    HOME_VISIT_TOUCH(1),
    HOME_VISIT_NO_TOUCH(2),
    WATCH_FACE_PICKER_SESSION(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static CwClientEvents$ClientEvent$Type forNumber(int number) {
        switch (number) {
            case 0:
                return QUICK_SETTINGS_ACTION;
            case 1:
                return HOME_VISIT_TOUCH;
            case 2:
                return HOME_VISIT_NO_TOUCH;
            case 3:
                return WATCH_FACE_PICKER_SESSION;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    CwClientEvents$ClientEvent$Type(int value) {
        this.value = value;
    }
}
