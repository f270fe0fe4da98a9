// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwEvent$CwNodeType implements Internal.EnumLite {
    CW_NODE_UNKNOWN(0),
    CW_NODE_WATCH_UNKNOWN(1),
    CW_NODE_WATCH_NON_ALT(2),
    CW_NODE_WATCH_ALT(3);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwEvent$CwNodeType forNumber(int number) {
        switch (number) {
            case 0:
                return CW_NODE_UNKNOWN;
            case 1:
                return CW_NODE_WATCH_UNKNOWN;
            case 2:
                return CW_NODE_WATCH_NON_ALT;
            case 3:
                return CW_NODE_WATCH_ALT;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwEvent$CwNodeType(int value) {
        this.value = value;
    }
}
