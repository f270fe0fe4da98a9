/*
 * Replaces the wrapped error notification of GoogleApiAvailability with a warning log, so the
 * error is recorded but never shown.
 */
package com.google.android.clockwork.wcs.localedition;

import android.content.Context;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Suppresses error notifications from showWrappedErrorNotification and only logs them.
 */
public final class WrappedGoogleApiAvailability extends GoogleApiAvailability {

    @Override
    public boolean showWrappedErrorNotification(Context context,
            ConnectionResult connectionResult, int clientVersion) {
        // A new IllegalArgumentException is logged only to carry the caller's stack trace; it is
        // never thrown.
        LogUtil.logW("WearGoogleApiAvail", new IllegalArgumentException(),
                "GSM Core error notification filtered for client " + clientVersion + ": "
                        + connectionResult.getErrorMessage());
        // Returning false tells the caller no notification was shown.
        return false;
    }
}
