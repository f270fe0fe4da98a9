// Stand-in for the Play services location API's LocationCallback (not served by any registry): the
// receiver of location updates; subclasses override the hooks they need.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
