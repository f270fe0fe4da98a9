package com.google.android.gms.location;

public class LocationCallback {
    /**
     * Does nothing by default. Subclasses override it to receive results.
     */
    public void onLocationResult(LocationResult result) {
    }

    /** Does nothing by default; told when location becomes available or unavailable. */
    public void onLocationAvailability(LocationAvailability availability) {
    }
}
