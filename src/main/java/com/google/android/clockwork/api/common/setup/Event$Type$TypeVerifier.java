/*
 * Lets the protobuf runtime check whether a wire number names a known Event$Type, using one shared
 * INSTANCE. Any number that forNumber cannot map, such as 6 or -1, is reported as out of range.
 */
package com.google.android.clockwork.api.common.setup;

import com.google.protobuf.Internal;

final class Event$Type$TypeVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE;

    private Event$Type$TypeVerifier() {
    }

    static {
        INSTANCE = new Event$Type$TypeVerifier();
    }

    @Override
    public final boolean isInRange(int number) {
        return Event$Type.forNumber(number) != null;
    }
}
