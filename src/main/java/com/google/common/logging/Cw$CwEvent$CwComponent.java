// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwEvent$CwComponent implements Internal.EnumLite {
    CW_COMPONENT_UNKNOWN(0),
    CW_COMPONENT_COMPANION(1),
    CW_COMPONENT_HOME(2);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwEvent$CwComponent forNumber(int number) {
        switch (number) {
            case 0:
                return CW_COMPONENT_UNKNOWN;
            case 1:
                return CW_COMPONENT_COMPANION;
            case 2:
                return CW_COMPONENT_HOME;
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
