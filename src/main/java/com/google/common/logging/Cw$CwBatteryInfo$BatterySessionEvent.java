// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwBatteryInfo$BatterySessionEvent implements Internal.EnumLite {
    START(0);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwBatteryInfo$BatterySessionEvent forNumber(int number) {
        switch (number) {
            case 0:
                return START;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwBatteryInfo$BatterySessionEvent(int value) {
        this.value = value;
    }
}
