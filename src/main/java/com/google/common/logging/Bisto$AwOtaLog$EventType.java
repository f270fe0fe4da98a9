/*
 * Pairs OTA event kinds with their wire numbers. forNumber does the reverse lookup, which
 * AwOtaLog's parser uses to decide whether to accept an event type value or set it aside.
 */
package com.google.common.logging;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Bisto$AwOtaLog$EventType implements Internal.EnumLite {
    UNKNOWN(0),
    CHECK(1),
    UPDATE_AVAILABLE(2),
    DOWNLOADING(4),
    SENDING_TO_DEVICE(5),
    UNSUCCESSFUL(6),
    SUCCESSFUL(7);

    /**
     * The wire number 3 is unused, so wire numbers can't be taken from ordinal(): DOWNLOADING has
     * ordinal 3 but value 4.
     */
    public final int value;

    public static final Internal.EnumLiteMap internalValueMap =
            new Bisto$AwOtaLog$EventType$1();


    /**
     * Returns null for any number without a constant, including 3 and negatives. AwOtaLog treats
     * null as unrecognized and keeps the value as an unknown field.
     */
    public static Bisto$AwOtaLog$EventType forNumber(int number) {
        Bisto$AwOtaLog$EventType type;
        switch (number) {
            case 0:
                type = UNKNOWN;
                break;
            case 1:
                type = CHECK;
                break;
            case 2:
                type = UPDATE_AVAILABLE;
                break;
            case 4:
                type = DOWNLOADING;
                break;
            case 5:
                type = SENDING_TO_DEVICE;
                break;
            case 6:
                type = UNSUCCESSFUL;
                break;
            case 7:
                type = SUCCESSFUL;
                break;
            default:
                type = null;
                break;
        }
        return type;
    }

    Bisto$AwOtaLog$EventType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
