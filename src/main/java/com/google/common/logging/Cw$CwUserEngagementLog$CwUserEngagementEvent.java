// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwUserEngagementLog$CwUserEngagementEvent implements Internal.EnumLite {
    USER_ENGAGEMENT_UNKNOWN(0),
    USER_ENGAGEMENT_USER_ACTION(1),
    USER_ENGAGEMENT_PRESENTED(2);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwUserEngagementLog$CwUserEngagementEvent forNumber(int number) {
        switch (number) {
            case 0:
                return USER_ENGAGEMENT_UNKNOWN;
            case 1:
                return USER_ENGAGEMENT_USER_ACTION;
            case 2:
                return USER_ENGAGEMENT_PRESENTED;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwUserEngagementLog$CwUserEngagementEvent(int value) {
        this.value = value;
    }
}
