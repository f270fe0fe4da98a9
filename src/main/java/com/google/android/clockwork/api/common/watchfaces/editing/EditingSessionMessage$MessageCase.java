package com.google.android.clockwork.api.common.watchfaces.editing;

/**
 * The cases of EditingSessionMessage's oneof as numbers one above the field number:
 * 1 MESSAGE_NOT_SET, 2 REQUEST, 3 RESPONSE, 4 METADATA.
 */
public final class EditingSessionMessage$MessageCase {
    private EditingSessionMessage$MessageCase() {}

    /** Maps a oneof field number (0 for none set) to its case; unknown numbers give 0. */
    public static int forNumber(int fieldNumber) {
        switch (fieldNumber) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            default:
                return 0;
        }
    }
}
