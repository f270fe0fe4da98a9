// Stand-in for the internal social analytics library's CachedAnalyticsLoggerProvider (not served by any registry).
package com.google.android.libraries.social.analytics.aosp;

import com.google.android.libraries.social.analytics.AnalyticsLogger;

/** Gives the logger installed by AnalyticsInjector, looked up once and then kept. */
public final class CachedAnalyticsLoggerProvider {
  private AnalyticsLogger logger;

  /** The installed logger, or null when none is installed. */
  public synchronized AnalyticsLogger get() {
    if (logger == null && AnalyticsInjector.getLoggerProvider() != null) {
      logger = (AnalyticsLogger) AnalyticsInjector.getLoggerProvider().get();
    }
    return logger;
  }
}
