/*
 * Lets protobuf check whether a wire number is a valid DayOfWeek by asking DayOfWeek.forNumber.
 */
package com.google.personalization.assist.annotate;

import com.google.protobuf.Internal;

final class DayOfWeekVerifier implements Internal.EnumVerifier {
    /**
     * The private constructor makes this the only instance.
     */
    public static final Internal.EnumVerifier INSTANCE = new DayOfWeekVerifier();

    private DayOfWeekVerifier() {
    }

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        // True just for 0 through 7, because forNumber returns null for every other number.
        return DayOfWeek.forNumber(i) != null;
    }
}
