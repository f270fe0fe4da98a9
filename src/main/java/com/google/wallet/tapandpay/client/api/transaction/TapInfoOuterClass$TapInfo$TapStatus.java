/*
 * Status of a tap with numbers 0 to 2, plus UNRECOGNIZED for values outside that set.
 */
package com.google.wallet.tapandpay.client.api.transaction;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum TapInfoOuterClass$TapInfo$TapStatus
        implements Internal.EnumLite {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    UNRECOGNIZED(-1),
    ;

    private static final Internal.EnumLiteMap internalValueMap =
            new TapInfoOuterClass$TapInfo$TapStatus$ValueMap();
    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds the sentinel -1, which must not pass as a real number, so asking for
        // it throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Only 0, 1 and 2 map to constants; -1 and any other value return null, not UNRECOGNIZED.
     */
    public static TapInfoOuterClass$TapInfo$TapStatus forNumber(int value) {
        switch (value) {
            case 0: return UNKNOWN;
            case 1: return SUCCESS;
            case 2: return FAILURE;
            default: return null;
        }
    }

    private final int value;

    private TapInfoOuterClass$TapInfo$TapStatus(int value) {
        this.value = value;
    }
}
