/*
 * Creates an app icon registry from a new lookup client, a new HTTP client, the system
 * connectivity service and the context's clock, and keeps the executor it is given.
 */
package com.google.android.clockwork.home.ios.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.concurrent.ExecutorService;

/**
 * Provides app icons for iOS notifications.
 */
public final class IosNotificationAppIconProvider {
  public final AppIconRegistry appIconRegistry;
  public final ExecutorService executor;
  public Bitmap fallbackIconBitmap = null;

  public IosNotificationAppIconProvider(Context context,
      ExecutorService executor, CwEventLogger cwEventLogger) {
    // The clock from DefaultClock is cast to MonotoneClock, so a clock of any other type fails
    // with ClassCastException during construction.
    this.appIconRegistry = new AppIconRegistry(context, cwEventLogger,
        new IosAppLookupApiClient(), new HttpGetClient(),
        context.getSystemService(ConnectivityManager.class),
      (MonotoneClock) DefaultClock.INSTANCE.get(context));
    this.executor = executor;
  }
}
