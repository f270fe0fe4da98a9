/*
 * Names which of the five request kinds a Request carries in its single request slot, plus
 * REQUEST_NOT_SET. forNumber turns the stored case number into one of these constants.
 */
package com.google.android.clockwork.api.common.watchfaces.editing;

public enum Request$RequestCase {
    START_SESSION,
    END_SESSION,
    ABORT_SESSION,
    WATCH_FACE_SCREENSHOT,
    COMPLICATION_SCREENSHOT,
    REQUEST_NOT_SET;

    // Maps a oneof field number to its case; 0 means no field is set.
    public static Request$RequestCase forNumber(int i) {
        switch (i) {
            case 0:
                return REQUEST_NOT_SET;
            case 1:
                return START_SESSION;
            case 2:
                return END_SESSION;
            case 3:
                return ABORT_SESSION;
            case 4:
                return WATCH_FACE_SCREENSHOT;
            case 5:
                return COMPLICATION_SCREENSHOT;
            default:
                // Any other number, such as 6 or -1, has no case and yields null, so callers must
                // handle a null result.
                return null;
        }
    }
}
