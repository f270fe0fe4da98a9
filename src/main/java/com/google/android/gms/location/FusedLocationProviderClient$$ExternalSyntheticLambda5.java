/*
 * Reads the last known location from the location service and completes the caller's task with it.
 * It checks the features reported by the connected service. When SUPPORT_CONTEXT_FEATURE_ID is
 * present, it uses transaction 80 and writes the client's attribution tag after the interface
 * token. Otherwise it uses transaction 7 with no arguments. Both paths decode the reply as a
 * Location and recycle the reply parcel before the task is completed.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.location.internal.LocationClientHelper;
import com.google.android.gms.location.internal.LocationClientImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FusedLocationProviderClient$$ExternalSyntheticLambda5 implements RemoteCall {
    public final FusedLocationProviderClient f$0;

    public FusedLocationProviderClient$$ExternalSyntheticLambda5(FusedLocationProviderClient fusedLocationProviderClient) {
        this.f$0 = fusedLocationProviderClient;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object completionSource) throws RemoteException {
        Location location;
        GoogleApi api = this.f$0;
        LocationClientImpl locationClientImpl = (LocationClientImpl) client;
        String attributionTag = api.mAttributionTag;
        // A null feature list is handled like a list without the feature, so that case also falls
        // back to transaction 7.
        Feature[] availableFeatures = locationClientImpl.getAvailableFeatures();
        // Send the attribution tag only when the service supports it
        if (availableFeatures != null && ArrayUtils.contains(availableFeatures, Features.SUPPORT_CONTEXT_FEATURE_ID)) {
            LocationClientHelper locationClientHelper = locationClientImpl.locationClient;
            // Each branch checks the connection before asking for the service proxy, so a
            // disconnected client fails before any parcel is written.
            locationClientHelper.serviceProvider.checkConnected();
            BaseProxy service = locationClientHelper.serviceProvider.getService$ar$class_merging();
            Parcel obtainAndWriteInterfaceToken = service.obtainAndWriteInterfaceToken();
            obtainAndWriteInterfaceToken.writeString(attributionTag);
            Parcel transactAndReadException = service.transactAndReadException(80, obtainAndWriteInterfaceToken);
            location = (Location) Codecs.createParcelable(transactAndReadException, Location.CREATOR);
            // The reply parcel is recycled only after the Location has been decoded from it.
            // Moving this call earlier would read from a recycled parcel.
            transactAndReadException.recycle();
        } else {
            LocationClientHelper locationClientHelper2 = locationClientImpl.locationClient;
            locationClientHelper2.serviceProvider.checkConnected();
            BaseProxy service2 = locationClientHelper2.serviceProvider.getService$ar$class_merging();
            // This path sends only the interface token, so no attribution tag reaches the service.
            Parcel transactAndReadException2 = service2.transactAndReadException(7, service2.obtainAndWriteInterfaceToken());
            location = (Location) Codecs.createParcelable(transactAndReadException2, Location.CREATOR);
            transactAndReadException2.recycle();
        }
        ((TaskCompletionSource) completionSource).setResult(location);
    }
}
