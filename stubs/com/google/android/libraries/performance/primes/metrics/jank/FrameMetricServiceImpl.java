// Stand-in for the performance-monitoring library's frame metric service (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.jank;

import android.content.Context;
import com.google.android.libraries.performance.primes.lifecycle.AppLifecycleMonitor;
import com.google.android.libraries.performance.primes.metrics.core.MetricRecorderFactory;
import com.google.android.libraries.performance.primes.metrics.core.perfetto.PerfettoTrigger;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import unnamed.MetricService;

/** Records dropped frames; with metrics off it records nothing. */
public class FrameMetricServiceImpl implements JankMetricService, MetricService {
  private final MetricRecorderFactory recorderFactory;
  private final Context context;
  private final AppLifecycleMonitor appLifecycleMonitor;
  private final Lazy<?> configurations;
  private final ActivityLevelJankMonitor activityLevelJankMonitor;
  private final Provider<?> frameTimeHistogram;
  private final Provider<?> samplingParameters;
  private final Executor executor;
  private final Provider<?> flushPerfettoTracesOnJank;
  private final PerfettoTrigger perfettoTrigger;
  private final Provider<?> perfettoConfigurations;
  private final boolean registerInOnCreate;

  /**
   * Only stores each argument, with no null check; nothing reads the fields, so no activity is
   * watched and no trace is triggered, while the library's service uses them to measure and record
   * frames.
   */
  public FrameMetricServiceImpl(MetricRecorderFactory recorderFactory, Context context, AppLifecycleMonitor appLifecycleMonitor, Lazy<?> configurations, ActivityLevelJankMonitor activityLevelJankMonitor, Provider<?> frameTimeHistogram, Provider<?> samplingParameters, Executor executor, Provider<?> flushPerfettoTracesOnJank, PerfettoTrigger perfettoTrigger, Provider<?> perfettoConfigurations, boolean registerInOnCreate) {
    this.recorderFactory = recorderFactory;
    this.context = context;
    this.appLifecycleMonitor = appLifecycleMonitor;
    this.configurations = configurations;
    this.activityLevelJankMonitor = activityLevelJankMonitor;
    this.frameTimeHistogram = frameTimeHistogram;
    this.samplingParameters = samplingParameters;
    this.executor = executor;
    this.flushPerfettoTracesOnJank = flushPerfettoTracesOnJank;
    this.perfettoTrigger = perfettoTrigger;
    this.perfettoConfigurations = perfettoConfigurations;
    this.registerInOnCreate = registerInOnCreate;
  }
}
