// Stand-in for the vendor log enum Bisto AwAnnouncementNotificationParserFailureLog$FailureType (why a notification parser failed). Its list of values is not known
// here, so forNumber knows no number and parsers keep every such value as an unknown field.
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Bisto$AwAnnouncementNotificationParserFailureLog$FailureType implements Internal.EnumLite {
    ;

    private final int value;

    Bisto$AwAnnouncementNotificationParserFailureLog$FailureType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public static Bisto$AwAnnouncementNotificationParserFailureLog$FailureType forNumber(int value) {
        for (Bisto$AwAnnouncementNotificationParserFailureLog$FailureType candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
