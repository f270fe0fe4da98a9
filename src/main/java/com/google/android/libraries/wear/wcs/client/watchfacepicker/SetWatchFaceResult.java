package com.google.android.libraries.wear.wcs.client.watchfacepicker;

/**
 * Result codes of setting the watch face.
 */
@Deprecated
public @interface SetWatchFaceResult {
    /** The watch face component has been successfully set. */
    int SET_WATCH_FACE_EXECUTED_SUCCESS = 0;

    /** Failed to set the watch face component. */
    int SET_WATCH_FACE_EXECUTED_FAILURE = 1;

    /** Failed to set the watch face component due to invalid watch face component. */
    int WATCH_FACE_COMPONENT_INVALID = 2;

    /** The watch face component can't be found. */
    int WATCH_FACE_COMPONENT_NOT_FOUND = 3;

    /** Unknown error occurred. */
    int UNKNOWN_ERROR = 4;
}
