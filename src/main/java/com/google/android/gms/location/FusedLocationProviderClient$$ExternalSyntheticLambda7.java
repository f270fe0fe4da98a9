/*
 * Registers location updates for one listener with the service. accept tags the request with the
 * client's attribution tag. Then, holding the LocationClientHelper's lock, it looks up or creates
 * the CallbackTransport for the listener's key in resultListeners. It sends an update request
 * carrying that transport and a ListenerResultSettingCallback. The callback completes the
 * registration task from the service's status. If the service reports the request removed, the
 * callback uses the removal listener built here to unregister locally. The captured unregister
 * call is the same object requestLocationUpdates installs as the unregister method.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.internal.LocationClientHelper;
import com.google.android.gms.location.internal.LocationClientHelper$CallbackTransport;
import com.google.android.gms.location.internal.LocationClientImpl;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.location.internal.LocationRequestUpdateData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FusedLocationProviderClient$$ExternalSyntheticLambda7 implements RemoteCall {
    public final FusedLocationProviderClient f$0;
    public final FusedLocationProviderClient$UnregisterListenerRemoteCall f$1;
    public final LocationCallback f$2;
    public final LocationRequestInternal f$4;
    public final ListenerHolder f$5;

    public FusedLocationProviderClient$$ExternalSyntheticLambda7(FusedLocationProviderClient fusedLocationProviderClient, FusedLocationProviderClient$UnregisterListenerRemoteCall unregisterCall, LocationCallback locationCallback, LocationRequestInternal locationRequestInternal, ListenerHolder listenerHolder) {
        this.f$0 = fusedLocationProviderClient;
        this.f$1 = unregisterCall;
        this.f$2 = locationCallback;
        this.f$4 = locationRequestInternal;
        this.f$5 = listenerHolder;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object completionSource) throws RemoteException {
        FusedLocationProviderClient fusedLocationProviderClient = this.f$0;
        FusedLocationProviderClient$UnregisterListenerRemoteCall unregisterCall = this.f$1;
        LocationCallback locationCallback = this.f$2;
        LocationRequestInternal locationRequestInternal = this.f$4;
        ListenerHolder listenerHolder = this.f$5;
        LocationClientImpl locationClientImpl = (LocationClientImpl) client;
        // Bundles exactly what onRequestRemoved needs to call removeLocationUpdates for this same
        // callback through this same unregister call.
        FusedLocationProviderClient$$ExternalSyntheticLambda15 removalListener = new FusedLocationProviderClient$$ExternalSyntheticLambda15(fusedLocationProviderClient, unregisterCall, locationCallback);
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        FusedLocationProviderClient$ListenerResultSettingCallback resultCallback = new FusedLocationProviderClient$ListenerResultSettingCallback(taskCompletionSource, removalListener);
        // The request object is changed in place, so the tag set here is the one sent in the
        // update below.
        locationRequestInternal.attributionTag = fusedLocationProviderClient.mAttributionTag;
        // Holding the helper's lock keeps the transport lookup and the service request together.
        // Another registration going through this path cannot interleave between them.
        synchronized (locationClientImpl.locationClient) {
            LocationClientHelper locationClient = locationClientImpl.locationClient;
            Context context = locationClient.context;
            locationClient.serviceProvider.checkConnected();
            ListenerHolder.ListenerKey listenerKey = listenerHolder.listenerKey;
            LocationClientHelper$CallbackTransport transport;
            // A holder without a key gets no transport, and then no update request is sent to the
            // service.
            if (listenerKey == null) {
                transport = null;
            } else {
                // Reuse the transport already registered for this listener, if any
                synchronized (locationClient.resultListeners) {
                    // Registering the same key again reuses its existing transport, so the map
                    // keeps one entry per key. The put changes nothing when the transport was
                    // already stored.
                    transport = (LocationClientHelper$CallbackTransport) locationClient.resultListeners.get(listenerKey);
                    if (transport == null) {
                        transport = new LocationClientHelper$CallbackTransport(listenerHolder);
                    }
                    locationClient.resultListeners.put(listenerKey, transport);
                }
            }
            if (transport != null) {
                // The update carries the request, the transport and resultCallback; the service's
                // answer to this request reaches resultCallback.
                locationClient.serviceProvider.getService$ar$class_merging()
                        .updateLocationRequest(new LocationRequestUpdateData(1, locationRequestInternal, null, null, transport,
                        resultCallback));
            }
        }
    }
}
