package com.google.android.gms.location;

public class LocationCallback {
    /**
     * Does nothing by default. Subclasses override it to receive results.
     */
    public void onLocationResult(LocationResult result) {
    }

    /** Does nothing by default. Subclasses override it to hear when locations become (un)available. */
    public void onLocationAvailability(LocationAvailability availability) {
    }
}
