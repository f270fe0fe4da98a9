package com.google.android.libraries.wear.wcs.client.ongoingactivity;

/** The results of an API method invocation. */
public @interface OngoingActivityApiResult {
    /** The API call was successful. */
    int SUCCESS = 0;

    /** The API call failed due to an unknown reason. */
    int UNKNOWN_FAILURE = 1;

    /** Adding or removing the listener failed. */
    int INVALID_PARAM_LISTENER_NOT_REGISTERED = 2;
}
