/*
 * Lists the device model values of field 1 in Bisto$AwVersionLog; each value carries the wire
 * number that getNumber returns.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwVersionLog$DeviceModel implements Internal.EnumLite {
    UNKNOWN(0),
    RIO(1),
    PHOENIX(2),
    SCOUT(3),
    BAYWOLF(4);
    
    public static final Internal.EnumLiteMap internalValueMap = new Bisto$AwVersionLog$DeviceModel$1();
    public final int value;

    /**
     * Maps 0 to 4 onto the constants and returns null for any other number, such as 7; the
     * Bisto$AwVersionLog parser uses that null to keep the value as an unknown field.
     */
    public static Bisto$AwVersionLog$DeviceModel forNumber(int value2) {
        if (value2 == 0) {
            return UNKNOWN;
        }
        if (value2 == 1) {
            return RIO;
        }
        if (value2 == 2) {
            return PHOENIX;
        }
        if (value2 == 3) {
            return SCOUT;
        }
        if (value2 != 4) {
            return null;
        }
        return BAYWOLF;
    }

    Bisto$AwVersionLog$DeviceModel(int value2) {
        this.value = value2;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
