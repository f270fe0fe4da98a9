/*
 * Lists the kinds of setup event with their protobuf wire numbers 0 to 5. forNumber maps a number
 * back to its constant, and the verifier uses it to reject numbers outside that set.
 */
package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.Internal;
import com.google.protobuf.Internal;

public enum Event$Type implements Internal.EnumLite {
    TYPE_UNKNOWN(0),
    STARTED(1),
    STOPPED(2),
    OPTIN_UPDATED(3),
    UNKNOWN_COMMAND(4),
    UNSUPPORTED_COMMAND(5);

    public final int value;

    private Event$Type(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Returns null for any number outside 0 to 5; for example, forNumber(7) gives null, which the
     * verifier reads as out of range.
     */
    public static Event$Type forNumber(int value) {
        switch (value) {
            case 0:
                return TYPE_UNKNOWN;
            case 1:
                return STARTED;
            case 2:
                return STOPPED;
            case 3:
                return OPTIN_UPDATED;
            case 4:
                return UNKNOWN_COMMAND;
            case 5:
                return UNSUPPORTED_COMMAND;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return Event$Type$TypeVerifier.INSTANCE;
    }

    /**
     * Prints the wire number rather than the constant name, so STOPPED prints as "2".
     */
    public final String toString() {
        return Integer.toString(value);
    }
}
