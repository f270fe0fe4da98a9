/*
 * Handles the last-known location returned by the fused location client. A fix younger than the
 * freshness threshold is published to the shared location client at once. A fix older than the
 * refresh threshold starts a one-shot location request, whose callback publishes the new fix and
 * then unregisters itself. Ages are the clock's elapsed realtime minus the fix's elapsed realtime,
 * both counted since boot, so changes to wall-clock time do not affect them.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.location.Location;
import android.os.Looper;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.FusedLocationProviderClient$$ExternalSyntheticLambda7;
import com.google.android.gms.location.FusedLocationProviderClient$2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.internal.LocationRequestInternal;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.TimeUnit;

public final class ComplicationProviderServiceLocationClientSuccessListener
    implements OnSuccessListener {
  private final ComplicationProviderServiceLocationClient locationClient;
  private final long freshnessThresholdMs;
  private final long refreshThresholdMs;

  /**
   * The two thresholds are checked independently. With freshness 300,000 and refresh 60,000, a fix
   * aged 120,000 ms is both published and refreshed. With freshness 60,000 and refresh 300,000,
   * the same fix is neither published nor refreshed.
   */
  public ComplicationProviderServiceLocationClientSuccessListener(
      ComplicationProviderServiceLocationClient locationClient,
      long freshnessThresholdMs,
      long refreshThresholdMs) {
    this.locationClient = locationClient;
    this.freshnessThresholdMs = freshnessThresholdMs;
    this.refreshThresholdMs = refreshThresholdMs;
  }

  @Override
  public final void onSuccess(Object obj) {
    ComplicationProviderServiceLocationClient client = locationClient;
    long freshnessThreshold = freshnessThresholdMs;
    long refreshThreshold = refreshThresholdMs;
    Location location = (Location) obj;
    // A null result means no location is known, so nothing is published or requested. Both checks
    // are strict: clock 1,000,000 ms and a fix at 700,000,000,000 ns give an age of 300,000 ms,
    // which neither passes a 300,000 ms freshness threshold nor exceeds a 300,000 ms refresh
    // threshold.
    if (location != null) {
      // Publish the last known location if it is recent enough.
      if (client.clock.getElapsedRealtimeMs()
              - TimeUnit.NANOSECONDS.toMillis(location.getElapsedRealtimeNanos())
          < freshnessThreshold) {
        client.setLocation(location);
      }
      // Request a single new fix if the last known location is too old.
      if (client.clock.getElapsedRealtimeMs()
              - TimeUnit.NANOSECONDS.toMillis(location.getElapsedRealtimeNanos())
          > refreshThreshold) {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.waitForAccurateLocation = true;
        locationRequest.priority = 102;
        locationRequest.numUpdates = 1;
        long interval = ComplicationProviderServiceLocationClient.UPDATE_INTERVAL;
        // A negative interval is rejected with IllegalArgumentException before it is stored in the
        // request.
        if (interval < 0) {
          throw new IllegalArgumentException(
              new StringBuilder(38).append("invalid interval: ").append(interval).toString());
        }
        locationRequest.interval = interval;
        // Without an explicitly set fastest interval, one is derived as a sixth of the interval:
        // 60,000 ms / 6.0 = 10,000 ms.
        if (!locationRequest.explicitFastestInterval) {
          locationRequest.fastestInterval =
              (long) (((double) interval) / 6.0d);
        }
        // The callback object is also the key passed to removeLocationUpdates(this), so each
        // removal inside it unregisters exactly this request.
        LocationCallback locationCallback =
            new LocationCallback() {
              @Override
              public final void onLocationAvailability(LocationAvailability locationAvailability) {
                // Unavailability is logged and removes the request, so there is no retry. While
                // location is available the request stays for its one result.
                if (!locationAvailability.isLocationAvailable()) {
                  LogUtil.logDOrNotUser("CPSLocationClient", "LocationAvailability: not available");
                  client.client.removeLocationUpdates(this);
                }
              }

              @Override
              public final void onLocationResult(LocationResult locationResult) {
                Location location;
                LogUtil.logDOrNotUser("CPSLocationClient", "@onLocationResult");
                // The last entry of the result list is used; an empty list leaves location null,
                // which is only logged.
                int size = locationResult.getLocations().size();
                if (size == 0) {
                  location = null;
                } else {
                  location = (Location) locationResult.getLocations().get(size - 1);
                }
                if (location != null) {
                  LogUtil.logDOrNotUser("CPSLocationClient", "Fresh location fetched.");
                  client.setLocation(location);
                } else {
                  LogUtil.logDOrNotUser("CPSLocationClient", "Location was null.");
                }
                // Removal runs whether or not a fix arrived, so the request ends after its first
                // result.
                client.client.removeLocationUpdates(this);
              }
            };
        FusedLocationProviderClient fusedLocationProviderClient = client.client;
        Looper mainLooper = Looper.getMainLooper();
        LocationRequestInternal locationRequestInternal =
            new LocationRequestInternal(
                locationRequest,
                LocationRequestInternal.DEFAULT_CLIENTS,
                null,
                false,
                false,
                false,
                null,
                false,
                false,
                null,
                Long.MAX_VALUE);
        // If Looper.getMainLooper() returns null, the calling thread's looper is used instead, and
        // checkState throws IllegalStateException when that thread has none either.
        if (mainLooper == null) {
          Preconditions.checkState(
              Looper.myLooper() != null,
              "Can't create handler inside thread that has not called Looper.prepare()");
          mainLooper = Looper.myLooper();
        }
        // The holder delivers callback invocations on the chosen looper, so onLocationResult and
        // onLocationAvailability run on the main thread.
        ListenerHolder listenerHolder =
            ListenerHolders.createListenerHolder(
                locationCallback, mainLooper, LocationCallback.class.getSimpleName());
        FusedLocationProviderClient$2 unregisterListener =
            new FusedLocationProviderClient$2(listenerHolder);
        RegistrationMethods.Builder builder = RegistrationMethods.builder();
        builder.register =
            new FusedLocationProviderClient$$ExternalSyntheticLambda7(
                fusedLocationProviderClient,
                unregisterListener,
                locationCallback,
                locationRequestInternal,
                listenerHolder);
        builder.unregister = unregisterListener;
        builder.holder = listenerHolder;
        builder.methodKey = 2436;
        fusedLocationProviderClient.doRegisterEventListener(builder.build());
      }
    }
  }
}
