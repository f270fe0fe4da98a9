// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwEvent$CwNodeType implements Internal.EnumLite {
    CW_NODE_UNKNOWN(0),
    CW_NODE_WATCH_ALT(1),
    CW_NODE_WATCH_NON_ALT(2),
    CW_NODE_WATCH_UNKNOWN(3);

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
                return CW_NODE_WATCH_ALT;
            case 2:
                return CW_NODE_WATCH_NON_ALT;
            case 3:
                return CW_NODE_WATCH_UNKNOWN;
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
