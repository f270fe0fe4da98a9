package com.google.android.gms.location;

public class LocationCallback {
    /**
     * Does nothing by default. Subclasses override it to receive results.
     */
    public void onLocationResult(LocationResult result) {
    }
}
