/*
 * Five integer options, 1 to 5, choose which contact actions appear, and three predicates each
 * test one option for phone, SMS or third-party chat; option 1 passes all three. values_33 returns
 * a copy of the array, so callers cannot change VALUES.
 */
package com.google.android.wearable.libraries.contacts;

/**
 * Integer options that select which contact method actions are shown.
 */
public final class ContactsContract$ContactMethodActions {
    public static final int ALL_0 = 1;
    private static final int CALL = 2;
    public static final int SMS_ = 3;
    private static final int THIRD_PARTY_MESSENGER = 4;
    private static final int SMS_AND_THIRD_PARTY_MESSENGER = 5;
    private static final int[] VALUES = new int[]{ALL_0, CALL, SMS_, THIRD_PARTY_MESSENGER, SMS_AND_THIRD_PARTY_MESSENGER};

    public static int[] values_33() {
        return VALUES.clone();
    }

    public static boolean shouldShowThirdPartyChatApps_12863825722535269700(int i) {
        // 0 is not a valid option
        if (i == 0) {
            // Throwing null raises a NullPointerException, so 0 fails instead of returning false.
            throw null;
        }
        return i == ALL_0 || i == THIRD_PARTY_MESSENGER || i == SMS_AND_THIRD_PARTY_MESSENGER;
    }

    public static boolean shouldShowSMS_12863825722535269700(int i) {
        if (i == 0) {
            throw null;
        }
        return i == ALL_0 || i == SMS_;
    }

    public static boolean shouldShowPhone_12863825722535269700(int i) {
        if (i == 0) {
            throw null;
        }
        return i == ALL_0 || i == CALL;
    }
}
