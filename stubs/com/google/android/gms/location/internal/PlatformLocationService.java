// Stand-in for the Play services fused location service, which these machines lack: the
// location client's service, answered in the app's process from the platform's LocationManager.
// The last location (call 7, or 80 with an attribution tag) is the newest last known fix of the
// enabled providers. A location request update (call 59) adds or removes the updates of one
// callback transport: each fix of an enabled provider goes to it as a LocationResult, at most the
// request's numUpdates of them and none after its expiration time; the result callback is told
// the update succeeded. Other calls (activity recognition) fail: the platform has no such service.
package com.google.android.gms.location.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import unnamed.LocationServicesProvider;

final class PlatformLocationService extends BaseStub {
    private final Context context;
    private final LocationManager locationManager;
    /** The platform listener of each callback transport with updates. */
    private final Map<IBinder, LocationListener> listeners = new HashMap<>();

    PlatformLocationService(Context context) {
        super(IGoogleLocationManagerService$Stub$Proxy.DESCRIPTOR);
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 7 || code == 80) {
            reply.writeNoException();
            Codecs.writeParcelableAsReturnValue(reply, new LocationServicesProvider(context).getLastLocation());
            return true;
        }
        if (code != IGoogleLocationManagerService$Stub$Proxy.TRANSACTION_UPDATE_LOCATION_REQUEST) {
            // Activity recognition has no platform counterpart: its calls fail.
            throw new IllegalStateException("No Play services location service on this device for call " + code);
        }
        LocationRequestUpdateData update = (LocationRequestUpdateData) Codecs.createParcelable(data, LocationRequestUpdateData.CREATOR);
        LocationClientHelper$CallbackTransport transport = (LocationClientHelper$CallbackTransport) update.field5;
        removeUpdates(transport);
        if (update.field1 == 1) {
            requestUpdates(update.request.locationRequest, transport);
        }
        ((IFusedLocationProviderCallback$Stub) update.field6).onFusedLocationProviderResult(
                new FusedLocationProviderResult(Status.RESULT_SUCCESS));
        reply.writeNoException();
        return true;
    }

    private void requestUpdates(LocationRequest request, LocationClientHelper$CallbackTransport transport) {
        LocationListener listener = new LocationListener() {
            private int delivered;

            @Override
            public void onLocationChanged(Location location) {
                boolean live = SystemClock.elapsedRealtime() <= request.expireAt;
                if (live) {
                    transport.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
                if (!live || ++delivered >= request.numUpdates) {
                    removeUpdates(transport);
                }
            }
        };
        synchronized (listeners) {
            listeners.put(transport, listener);
        }
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, listener,
                    Looper.getMainLooper());
        }
    }

    private void removeUpdates(IBinder transport) {
        LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(transport);
        }
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
