package com.google.android.clockwork.api.common.contacts;

/**
 * The kinds of a contact data row (DataRow field 1), numbered as the contact sync reads them:
 * 0 unknown, 1 structured name, 2 phone, 3 email, 4 nickname, 5 photo, 6 chat.
 */
public final class DataRow$Type {
    private DataRow$Type() {
    }

    /** One more than the number of a kind this version knows; 0 for any other number. */
    public static int forNumberAsInt(int number) {
        return number >= 0 && number <= 6 ? number + 1 : 0;
    }
}
