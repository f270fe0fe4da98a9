// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwUserEngagementLog$CwUserEngagementEvent implements Internal.EnumLite {
;

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwUserEngagementLog$CwUserEngagementEvent forNumber(int number) {
        switch (number) {
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwUserEngagementLog$CwUserEngagementEvent(int value) {
        this.value = value;
    }
}
