/*
 * Registration callback that completes its task through the parent. When the service reports the
 * request removed, it also unregisters the same LocationCallback on the client side, using the
 * client, unregister call and callback captured in the removal listener.
 */
package com.google.android.gms.location;

import com.google.android.gms.tasks.TaskCompletionSource;

final class FusedLocationProviderClient$ListenerResultSettingCallback extends FusedLocationProviderClient$ResultSettingCallback {
    private final FusedLocationProviderClient$$ExternalSyntheticLambda15 requestRemovalListener;

    public FusedLocationProviderClient$ListenerResultSettingCallback(TaskCompletionSource taskCompletionSource, FusedLocationProviderClient$$ExternalSyntheticLambda15 removalListener) {
        super(taskCompletionSource);
        this.requestRemovalListener = removalListener;
    }

    @Override // com.google.android.gms.location.FusedLocationProviderClient$ResultSettingCallback, com.google.android.gms.location.internal.IFusedLocationProviderCallback
    public final void onRequestRemoved() {
        FusedLocationProviderClient$$ExternalSyntheticLambda15 removalListener = this.requestRemovalListener;
        FusedLocationProviderClient fusedLocationProviderClient = removalListener.f$0;
        FusedLocationProviderClient$UnregisterListenerRemoteCall unregisterCall = removalListener.f$1;
        LocationCallback locationCallback = removalListener.f$2;
        // The service already dropped the request, so only unregister locally
        unregisterCall.removeFromService = false;
        // The flag must be cleared before this call. If it were still true, the unregister call
        // would send a second removal request to the service.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }
}
