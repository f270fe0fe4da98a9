// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwTilesSessionLog$TilesSessionEvent implements Internal.EnumLite {
    AUTO_RESUME(0),
    BUTTON_CLICK(1),
    ENTER_AMBIENT(2),
    SWIPE_IN(3),
    SWIPE_OUT(4);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwTilesSessionLog$TilesSessionEvent forNumber(int number) {
        switch (number) {
            case 0:
                return AUTO_RESUME;
            case 1:
                return BUTTON_CLICK;
            case 2:
                return ENTER_AMBIENT;
            case 3:
                return SWIPE_IN;
            case 4:
                return SWIPE_OUT;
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
