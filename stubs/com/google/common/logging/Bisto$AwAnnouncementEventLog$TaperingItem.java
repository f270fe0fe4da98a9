// Stand-in for the vendor log enum Bisto AwAnnouncementEventLog$TaperingItem (the item a tapering hit was for). Its list of values is not known
// here, so forNumber knows no number and parsers keep every such value as an unknown field.
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Bisto$AwAnnouncementEventLog$TaperingItem implements Internal.EnumLite {
    ;

    private final int value;

    Bisto$AwAnnouncementEventLog$TaperingItem(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public static Bisto$AwAnnouncementEventLog$TaperingItem forNumber(int value) {
        for (Bisto$AwAnnouncementEventLog$TaperingItem candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
