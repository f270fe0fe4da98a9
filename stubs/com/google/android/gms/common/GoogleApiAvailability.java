// Stand-in for the Play services client library's GoogleApiAvailability.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    protected GoogleApiAvailability() {}

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Would show the user a notification about a Play services error; this stand-in has no such
     * notification, so none is shown and false is returned.
     */
    public boolean showWrappedErrorNotification(Context context, ConnectionResult connectionResult, int clientVersion) {
        return false;
    }
}
