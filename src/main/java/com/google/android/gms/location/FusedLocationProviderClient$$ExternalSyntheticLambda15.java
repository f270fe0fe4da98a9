/*
 * Holds a client, its unregister call and a location callback together, so
 * ListenerResultSettingCallback can later call removeLocationUpdates for that callback. It has no
 * behavior of its own.
 */
package com.google.android.gms.location;

public final class FusedLocationProviderClient$$ExternalSyntheticLambda15 {
    public final FusedLocationProviderClient f$0;
    public final FusedLocationProviderClient$UnregisterListenerRemoteCall f$1;
    public final LocationCallback f$2;

    public FusedLocationProviderClient$$ExternalSyntheticLambda15(FusedLocationProviderClient fusedLocationProviderClient, FusedLocationProviderClient$UnregisterListenerRemoteCall unregisterCall, LocationCallback locationCallback) {
        this.f$0 = fusedLocationProviderClient;
        this.f$1 = unregisterCall;
        this.f$2 = locationCallback;
    }
}
