package com.google.android.clockwork.home.complications.providers;

import android.content.Context;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.location.LocationServices;

/** Creates ComplicationProviderServiceLocationClient instances. */
final class LocationClientInstanceCreator implements LazyContextSupplier$InstanceCreator {
  /**
   * The creator holds no state, so this one shared instance is enough. The private constructor
   * forces its use.
   */
  public static final LazyContextSupplier$InstanceCreator INSTANCE =
      new LocationClientInstanceCreator();

  @Override
  public final Object createNewInstance(Context context) {
    // Each call builds a new client with its own location client. The default clock is cast to
    // MonotoneClock.
    return new ComplicationProviderServiceLocationClient(
        context,
        LocationServices.getFusedLocationProviderClient(context),
        (MonotoneClock) DefaultClock.INSTANCE.get(context));
  }

  private LocationClientInstanceCreator() {}
}
