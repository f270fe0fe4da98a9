// Stand-in for the vendor lite enum caribou.tasks DateTime.Period, written from its callers: the
// parts of a day, numbered 1 to 4 as the nano DateTime's Period check takes them.
package com.google.caribou.tasks;

import com.google.protobuf.Internal;

public enum DateTime$Period implements Internal.EnumLite {
    MORNING(1),
    AFTERNOON(2),
    EVENING(3),
    NIGHT(4);

    public final int value;

    DateTime$Period(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public static DateTime$Period forNumber(int number) {
        for (DateTime$Period period : values()) {
            if (period.value == number) {
                return period;
            }
        }
        return null;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PeriodVerifier.INSTANCE;
    }

    static final class PeriodVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new PeriodVerifier();

        @Override
        public final boolean isInRange(int number) {
            return forNumber(number) != null;
        }
    }
}
