// Usage-log enum of the app (numbers assigned in the order the callers name the values, an UNKNOWN
// value first: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwUserEngagementLog$CwUserEngagementUserAction implements Internal.EnumLite {
    ACTION_SHOW_AGENDA(0),
    ACTION_START_A_WORKOUT(1),
    ACTION_CONTACT_A_FRIEND(2);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwUserEngagementLog$CwUserEngagementUserAction forNumber(int number) {
        switch (number) {
            case 0:
                return ACTION_SHOW_AGENDA;
            case 1:
                return ACTION_START_A_WORKOUT;
            case 2:
                return ACTION_CONTACT_A_FRIEND;
            default:
                return null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return number -> forNumber(number) != null;
    }

    Cw$CwUserEngagementLog$CwUserEngagementUserAction(int value) {
        this.value = value;
    }
}
