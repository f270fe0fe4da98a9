/*
 * Complication service whose onCreate wires a WeatherComplicationUpdater from a shared background
 * executor, the default clock and several weather helpers, then hands every data request to that
 * updater. It builds the same object graph as WeatherProviderService, but passes 1 where that
 * class passes 0, to ServiceAvailabilityChecker, LocationPendingIntentsImpl and
 * updateComplication. delegate is set only in onCreate, so onRequestData depends on onCreate
 * having run first.
 */
package com.google.android.clockwork.home.weather;

import java.util.Locale;

import androidx.wear.complications.ComplicationProviderService;
import androidx.wear.complications.data.ComplicationData;
import androidx.wear.complications.data.ComplicationType;

import unnamed.ComplicationDataBuilder2;
import unnamed.ComplicationService;
import unnamed.ElapsedTimes;
import com.google.android.clockwork.common.time.DefaultClock;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.HomeHelper;
import com.google.common.util.concurrent.ListeningExecutorService;
import unnamed.TileWrapper;
import unnamed.WeatherComplicationTexts;
import unnamed.WatchFaceSupport;
import unnamed.LocationPendingIntentsImpl;
import unnamed.ServiceAvailabilityChecker;
import unnamed.WeatherComplicationUpdater;
import unnamed.WeatherConfig;
import unnamed.WeatherClientImpl;

public class UvProviderService extends ComplicationService {
  private WeatherComplicationUpdater delegate;

  @Override
  public final void onCreate() {
    super.onCreate();
    ListeningExecutorService backgroundExecutor =
      ((ExecutorProvider) ExecutorManager.flags.get(this))
      .getBackgroundExecutor();
    // One clock and one WatchFaceSupport instance are shared by the weather client, the updater
    // and the texts object, so they all see the same time source.
    ElapsedTimes timeProvider = (ElapsedTimes) DefaultClock.INSTANCE.get(this);
    WatchFaceSupport tileUpdater = new WatchFaceSupport(this, timeProvider);
    delegate = new WeatherComplicationUpdater(
        new WeatherClientImpl(new WeatherConfig(timeProvider, backgroundExecutor),
          timeProvider, this, backgroundExecutor),
        tileUpdater,
        new ServiceAvailabilityChecker(this, 1),
        new HomeHelper(this),
        new LocationPendingIntentsImpl(this, 1),
        new WeatherComplicationTexts(this, Locale.getDefault(),
          tileUpdater, timeProvider),
        new TileWrapper((byte[]) null, (byte[]) null, (byte[]) null),
        timeProvider);
    return;
  }

  @Override
  public final ComplicationData createComplicationData(ComplicationType type) {
    return null;
  }

  @Override
  public final void onRequestData(ComplicationDataBuilder2 requestHolder, ComplicationProviderService.ComplicationRequestListener callback) {
    // The callback goes to the delegate along with the requested type and the value 1. This method
    // returns nothing itself, so whatever data reaches the caller comes through that callback.
    delegate.updateComplication((ComplicationType) requestHolder.complicationType, callback, 1);
  }
}
