// Stand-in for the vendor lite enum caribou.tasks DateTime.DateRange, written from its caller: the one
// range it maps, the weekend, as number 1.
package com.google.caribou.tasks;

import com.google.protobuf.Internal;

public enum DateTime$DateRange implements Internal.EnumLite {
    WEEKEND(1);

    public final int value;

    DateTime$DateRange(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public static DateTime$DateRange forNumber(int number) {
        return number == 1 ? WEEKEND : null;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return DateRangeVerifier.INSTANCE;
    }

    static final class DateRangeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new DateRangeVerifier();

        @Override
        public final boolean isInRange(int number) {
            return forNumber(number) != null;
        }
    }
}
