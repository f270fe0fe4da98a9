// Stand-in for the performance-monitoring library's activity jank monitor (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes.metrics.jank;

import com.google.common.base.Optional;
import dagger.Lazy;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/** Watches each activity's frames; with metrics off it watches none. */
public class ActivityLevelJankMonitor {
  private final Lazy<?> frameMetricService;
  private final Provider<?> alwaysOnRecordingEnabled;
  private final Optional<Object> extension;
  private final Executor executor;

  public ActivityLevelJankMonitor(Lazy<?> frameMetricService, Provider<?> alwaysOnRecordingEnabled, Optional<Object> extension, Executor executor) {
    this.frameMetricService = frameMetricService;
    this.alwaysOnRecordingEnabled = alwaysOnRecordingEnabled;
    this.extension = extension;
    this.executor = executor;
  }
}
