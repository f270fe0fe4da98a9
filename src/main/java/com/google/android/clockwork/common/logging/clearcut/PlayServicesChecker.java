/*
 * Reports whether Google Play Services is usable on the device, using the Context given at
 * construction.
 */
package com.google.android.clockwork.common.logging.clearcut;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

final public class PlayServicesChecker {
    final public Context context;

    public PlayServicesChecker(Context context) {
        this.context = context;
    }

    public final boolean isGooglePlayServicesAvailable() {
        // Only a result code of 0, which is ConnectionResult.SUCCESS, counts as available.
        return GoogleApiAvailability.INSTANCE.isGooglePlayServicesAvailable(this.context, 11600000) == 0;
    }
}
