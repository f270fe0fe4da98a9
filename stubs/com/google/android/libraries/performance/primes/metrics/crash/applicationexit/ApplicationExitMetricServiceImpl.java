// Stand-in for the performance-monitoring library's application-exit metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.crash.applicationexit;

import android.content.Context;
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import unnamed.MetricService;

/** Reports past process exits; with metrics off it reports none. */
public class ApplicationExitMetricServiceImpl implements MetricService {
  private final MetricRecorderFactory recorderFactory;
  private final Context context;
  private final AppLifecycleMonitor appLifecycleMonitor;
  private final Executor executor;
  private final ApplicationExitInfoCaptureImpl capture;
  private final Provider<?> sharedPreferences;
  private final Lazy<?> configurations;
  private final Provider<?> collectionEnabled;
  private final Provider<?> reasonsToReport;

  public ApplicationExitMetricServiceImpl(MetricRecorderFactory recorderFactory, Context context, AppLifecycleMonitor appLifecycleMonitor, Executor executor, ApplicationExitInfoCaptureImpl capture, Provider<?> sharedPreferences, Lazy<?> configurations, Provider<?> collectionEnabled, Provider<?> reasonsToReport) {
    this.recorderFactory = recorderFactory;
    this.context = context;
    this.appLifecycleMonitor = appLifecycleMonitor;
    this.executor = executor;
    this.capture = capture;
    this.sharedPreferences = sharedPreferences;
    this.configurations = configurations;
    this.collectionEnabled = collectionEnabled;
    this.reasonsToReport = reasonsToReport;
  }
}
