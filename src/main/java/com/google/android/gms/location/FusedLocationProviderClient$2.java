/*
 * Unregister call for one listener holder. When removeFromService is true, it removes the
 * listener's CallbackTransport from the helper's resultListeners, releases it, and asks the
 * service to drop the request. FusedLocationProviderClient$4 then completes the task from the
 * service's status. ListenerResultSettingCallback clears the flag once the service has already
 * dropped the request, and then this method does nothing.
 */
package com.google.android.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.internal.LocationClientHelper;
import com.google.android.gms.location.internal.LocationClientHelper$CallbackTransport;
import com.google.android.gms.location.internal.LocationClientImpl;
import com.google.android.gms.location.internal.LocationRequestUpdateData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FusedLocationProviderClient$2 extends FusedLocationProviderClient$UnregisterListenerRemoteCall {
    final ListenerHolder val$listenerHolder;

    public FusedLocationProviderClient$2(ListenerHolder listenerHolder) {
        super();
        this.val$listenerHolder = listenerHolder;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object completionSource) throws RemoteException {
        LocationClientImpl locationClientImpl = (LocationClientImpl) client;
        // With the flag false, nothing here touches the map, the transport, the service or the
        // task.
        if (this.removeFromService) {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
            FusedLocationProviderClient$4 removalCallback = new FusedLocationProviderClient$4(taskCompletionSource);
            try {
                ListenerHolder.ListenerKey listenerKey = this.val$listenerHolder.listenerKey;
                if (listenerKey != null) {
                    LocationClientHelper locationClient = locationClientImpl.locationClient;
                    locationClient.serviceProvider.checkConnected();
                    synchronized (locationClient.resultListeners) {
                        // Removing under the resultListeners lock pairs with the lookup-or-create
                        // in the register lambda, so the two never see the map in the middle of a
                        // change.
                        LocationClientHelper$CallbackTransport transport = (LocationClientHelper$CallbackTransport) locationClient.resultListeners.remove(listenerKey);
                        // If no transport is stored for the key, nothing is released and no
                        // removal request is sent.
                        if (transport != null) {
                            transport.release();
                            locationClient.serviceProvider.getService$ar$class_merging()
                                    .updateLocationRequest(LocationRequestUpdateData.forRemoveLocationCallback(transport,
                                    removalCallback));
                        }
                        return;
                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException, for example from the connection check, fails the removal
                // task instead of propagating out of accept.
                taskCompletionSource.trySetException(e);
                return;
            }
        }
    }
}
