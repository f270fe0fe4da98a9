/*
 * Maps send-status wire numbers 0 to 4 to protobuf-lite enum constants, with UNRECOGNIZED standing
 * for any number outside that set.
 */
package com.google.internal.android.wear.messaging.v1;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Status implements Internal.EnumLite {
    STATUS_UNSPECIFIED(0),
    SUCCESS(1),
    FAILURE(2),
    RETRY(3),
    NOT_FOUND_SENDER_NUMBER(4),
    UNRECOGNIZED(-1);

    private static final Internal.EnumLiteMap internalValueMap = new Internal.EnumLiteMap() {
    };
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED has no wire number of its own, so asking for its number throws instead of
        // returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    public static Status forNumber(int i) {
        switch (i) {
            case 0:
                return STATUS_UNSPECIFIED;
            case 1:
                return SUCCESS;
            case 2:
                return FAILURE;
            case 3:
                return RETRY;
            case 4:
                return NOT_FOUND_SENDER_NUMBER;
            // Any other number, such as 5 or -1, yields null rather than UNRECOGNIZED, so callers
            // must check for null.
            default:
                return null;
        }
    }

    Status(int i) {
        this.value = i;
    }
}
