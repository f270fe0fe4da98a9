/*
 * Holds what app icon lookups need: the stream client, an executor, an optional fallback bitmap,
 * and an AppIconRegistry that it builds itself from the context, the event logger, a new lookup
 * client, a new HTTP client and the default clock.
 */
package com.google.android.clockwork.home.ios;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.stream.StreamClient;

import java.util.concurrent.ExecutorService;

/** Provides the icons for apps */
final class IosNotificationAppIconProvider {
  public final StreamClient streamClient;
  public final AppIconRegistry appIconRegistry;
  public final ExecutorService executor;
  /**
   * Starts null; only direct assignment to this public field changes it.
   */
  @Nullable public Bitmap fallbackIconBitmap = null;

  public IosNotificationAppIconProvider(Context context, StreamClient streamClient, ExecutorService executor, CwEventLogger eventLogger) {
    this.streamClient = streamClient;
    // Each provider builds its own registry, so instances never share one.
    this.appIconRegistry =
        new AppIconRegistry(
            context,
            eventLogger,
            new IosAppLookupApiClient(),
            new HttpGetClient(),
            DefaultClock.INSTANCE);
    this.executor = executor;
  }
}
