package com.google.android.clockwork.home.complications.providers;

import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.support.annotation.Nullable;
import android.support.wearable.complications.ProviderUpdateRequester;
import android.util.ArraySet;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.tasks.Task;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Provides access to Google Play services location APIs for the Complication Provider Service. */
public final class ComplicationProviderServiceLocationClient {
  public static final String TAG = "CPSLocationClient";
  /**
   * 1 minute, in milliseconds: 60,000.
   */
  public static final long UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(1);

  // Threshold to determine that a previous location is fresh enough to not need a new location
  // request.
  public static final long FRESHNESS_THRESHOLD_MIN = TimeUnit.MINUTES.toMillis(5);

  /**
   * Instances come from LocationClientInstanceCreator, which supplies the location client and clock.
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(LocationClientInstanceCreator.INSTANCE, TAG);

  /**
   * Held while iterating providerClassNames. ArraySet is not synchronized itself, so every other
   * access to the set must hold this lock too.
   */
  public final Object lock = new Object();

  /**
   * Entries must be Class objects because they are cast to Class when building ComponentNames. As
   * a set it ignores duplicates, so each provider is asked to update once.
   */
  public final Set providerClassNames = new ArraySet<>();

  /**
   * Null until the first fix arrives.
   */
  @Nullable public Location lastLocation;

  /** Constructs a new ComplicationProviderServiceLocationClient based from supplied parameters. */
  ComplicationProviderServiceLocationClient(
      Context context, FusedLocationProviderClient client, MonotoneClock clock) {
    this.context = context;
    this.client = client;
    this.clock = clock;
  }

  public final Context context;
  public final FusedLocationProviderClient client;
  public final MonotoneClock clock;

  public final LocationListener locationUpdateListener =
      new LocationListener() {
        /**
         * Keeps track of the last seen {@link Location} and requests complications to update
         * whenever it sees an updated {@link Location}.
         */
        @Override
        public void onLocationChanged(Location location) {
          CalendarFilter.logDOrNotUser(TAG, "@onLocationChanged");
          // Only update if there is no previous location or the new one is more recent
          if (lastLocation == null
              || lastLocation.getElapsedRealtimeNanos() < location.getElapsedRealtimeNanos()) {
            lastLocation = location;
            synchronized (lock) {
              CalendarFilter.logDOrNotUser(TAG, "Scheduling provider updates for subscribers");
              for (Object obj : providerClassNames) {
                new ProviderUpdateRequester(context, new ComponentName(context, (Class) obj))
                    .requestUpdateAll();
              }
            }
          }
        }
      };

  /** Logs a warning when the location update request did not succeed. */
  static void onLocationUpdatesRequested(Task task) {
    // Success needs no action. Only a failed request is logged.
    if (!task.isSuccessful()) {
      Log.w(TAG, "Failed to request location updates.");
    }
  }
}
