/*
 * Fills the tile's remote views from a weather state and a location, taking a day or night
 * condition icon and a temperature string from the resource supplier. The constructor rejects null
 * for every collaborator. Its public fields are read directly by the fetch callback, which writes
 * results to the weather store and triggers updates. A static helper compares timestamps against
 * the age limits defined here.
 */
package com.google.android.clockwork.home.weather;

import android.graphics.drawable.Icon;
import android.widget.RemoteViews;

import com.google.android.clockwork.calendar.CalendarFilter;
import unnamed.WearableHelper;
import com.google.android.libraries.clock.Clock;
import com.google.android.wearable.app.R;
import com.google.wireless.android.clockwork.nano.WeatherProtos$Location;
import com.google.wireless.android.clockwork.nano.WeatherProtos$WeatherState;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

/** Controls data flow into {@link WeatherTileProviderService}. */
final class WeatherTileProviderController {
  /**
   * Age limits in milliseconds: 30 minutes is 1,800,000 and the 5-minute limit below is 300,000,
   * in the form isWithinThreshold expects.
   */
  public static final long CURRENT_WEATHER_THRESHOLD_MS = TimeUnit.MINUTES.toMillis(30);
  public static final long ERROR_THRESHOLD_MS = TimeUnit.MINUTES.toMillis(5);

  private final DayNightChecker mDayNightChecker;
  private final WeatherProviderController$ResourceSupplier mResourceSupplier;
  public final WeatherClient weatherClient;
  public final WeatherTileProviderController$PermissionChecker permissionChecker;
  public final WeatherStore weatherStore;
  public final WearableHelper updateRequester;
  public final Clock clock;

  WeatherTileProviderController(
      WeatherClient weatherClient,
      WeatherStore weatherStore,
      WeatherTileProviderController$PermissionChecker permissionChecker,
      WearableHelper updateRequester,
      WeatherProviderController$ResourceSupplier resourceSupplier,
      DayNightChecker dayNightChecker,
      Clock clock) {
    this.weatherClient = (WeatherClient) Preconditions.checkNotNull(weatherClient);
    this.weatherStore = (WeatherStore) Preconditions.checkNotNull(weatherStore);
    this.permissionChecker =
        (WeatherTileProviderController$PermissionChecker)
            Preconditions.checkNotNull(permissionChecker);
    this.updateRequester =
        (WearableHelper) Preconditions.checkNotNull(updateRequester);
    mResourceSupplier =
        (WeatherProviderController$ResourceSupplier)
            Preconditions.checkNotNull(resourceSupplier);
    mDayNightChecker = (DayNightChecker) Preconditions.checkNotNull(dayNightChecker);
    this.clock = (Clock) Preconditions.checkNotNull(clock);
  }

  void populateRemoteViews(
      WeatherProtos$WeatherState weatherState, WeatherProtos$Location location,
      RemoteViews remoteView) {
    CalendarFilter.logDOrNotUser(
        "WeatherTileProCtr", "populateRemoteView: weather state = %s", weatherState);

    // Day or night is judged at the system wall-clock time, not through the injected clock. The
    // result chooses which icon variant the supplier returns.
    boolean isNight = mDayNightChecker.isNight(location, System.currentTimeMillis());

    Icon icon = mResourceSupplier.getWeatherConditionIcon(weatherState.conditionType, isNight);
    remoteView.setTextViewText(
        R.id.temperature, mResourceSupplier.getTemperatureWithUnits(weatherState.tempF));
    remoteView.setImageViewIcon(R.id.weather_icon, icon);
  }

  /**
   * True when the timestamp is at most thresholdMs old. For example, a reading 10 minutes old
   * against the 30-minute limit gives 600,000 <= 1,800,000, which is true. A timestamp in the
   * future gives a negative difference and also passes.
   */
  static boolean isWithinThreshold(long timestampMs, long thresholdMs) {
    return System.currentTimeMillis() - timestampMs <= thresholdMs;
  }
}
