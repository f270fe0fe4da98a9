// Stand-in for the internal social analytics library's AnalyticsInjector (not served by any registry).
package com.google.android.libraries.social.analytics.aosp;

import android.app.Application;
import javax.inject.Provider;

/** Installs the process's analytics logger provider. */
public final class AnalyticsInjector {
  private static volatile Provider<?> loggerProvider;

  private AnalyticsInjector() {}

  public static void init(Application application, Provider<?> analyticsLoggerProvider) {
    loggerProvider = analyticsLoggerProvider;
  }

  /** The installed provider, or null before init. */
  public static Provider<?> getLoggerProvider() {
    return loggerProvider;
  }
}
