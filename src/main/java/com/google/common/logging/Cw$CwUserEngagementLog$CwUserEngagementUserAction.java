// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.Internal;

public enum Cw$CwUserEngagementLog$CwUserEngagementUserAction implements Internal.EnumLite {
    ACTION_CONTACT_A_FRIEND(0),
    ACTION_SHOW_AGENDA(1),
    ACTION_START_A_WORKOUT(2);

    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    public static Cw$CwUserEngagementLog$CwUserEngagementUserAction forNumber(int number) {
        switch (number) {
            case 0:
                return ACTION_CONTACT_A_FRIEND;
            case 1:
                return ACTION_SHOW_AGENDA;
            case 2:
                return ACTION_START_A_WORKOUT;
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
