/*
 * Shares one lazily created location client per context supplier. It holds the fused location
 * client, a monotone clock and the set of provider classes to notify. The success listener in this
 * document reads clock and client from it and calls setLocation. That call stores the fix as
 * lastLocation and sends an update-all request to each registered provider class, so their
 * complications fetch data again.
 */
package com.google.android.clockwork.wcs.complications.providers;

import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.util.ArraySet;

import androidx.wear.complications.ProviderUpdateRequester;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ComplicationProviderServiceLocationClient {
  private static final String TAG = "CPSLocationClient";

  /**
   * UPDATE_INTERVAL works out to 60,000 ms and FRESHNESS_THRESHOLD_MIN to 300,000 ms.
   */
  public static final long UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(1);
  public static final long FRESHNESS_THRESHOLD_MIN = TimeUnit.MINUTES.toMillis(5);

  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          (context) ->
              new ComplicationProviderServiceLocationClient(
                  context,
                  LocationServices.getFusedLocationProviderClient(context),
                  (MonotoneClock) DefaultClock.INSTANCE.get(context)),
          TAG);

  public final Context context;
  public final FusedLocationProviderClient client;
  public final MonotoneClock clock;
  public Location lastLocation;
  /**
   * ArraySet is not thread-safe, so setLocation iterates providerClassNames under this lock; any
   * code that changes the set has to hold the same lock.
   */
  public final Object lock = new Object();

  public final Set providerClassNames = new ArraySet();

  public ComplicationProviderServiceLocationClient(
      Context context, FusedLocationProviderClient client, MonotoneClock clock) {
    this.context = context;
    this.client = client;
    this.clock = clock;
  }

  public final void setLocation(Location location) {
    lastLocation = location;
    synchronized (lock) {
      LogUtil.logDOrNotUser(TAG, "Scheduling provider updates for subscribers");
      for (Class cls : (Set<Class>) providerClassNames) {
        new ProviderUpdateRequester(context, new ComponentName(context, cls)).requestUpdateAll();
      }
    }
  }
}
