// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwTilesSessionLog$TilesSessionEvent implements Internal.EnumLite {
    SWIPE_OUT(0),
    SWIPE_IN(1),
    ENTER_AMBIENT(2),
    AUTO_RESUME(3),
    BUTTON_CLICK(4);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwTilesSessionLog$TilesSessionEvent forNumber(int number) {
        switch (number) {
            case 0:
                return SWIPE_OUT;
            case 1:
                return SWIPE_IN;
            case 2:
                return ENTER_AMBIENT;
            case 3:
                return AUTO_RESUME;
            case 4:
                return BUTTON_CLICK;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwTilesSessionLog$TilesSessionEvent(int value) {
        this.value = value;
    }
}
