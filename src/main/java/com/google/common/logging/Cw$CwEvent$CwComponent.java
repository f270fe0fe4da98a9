// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwEvent$CwComponent implements Internal.EnumLite {
    CW_COMPONENT_COMPANION(0),
    CW_COMPONENT_HOME(1),
    CW_COMPONENT_UNKNOWN(2);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwEvent$CwComponent forNumber(int number) {
        switch (number) {
            case 0:
                return CW_COMPONENT_COMPANION;
            case 1:
                return CW_COMPONENT_HOME;
            case 2:
                return CW_COMPONENT_UNKNOWN;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwEvent$CwComponent(int value) {
        this.value = value;
    }
}
