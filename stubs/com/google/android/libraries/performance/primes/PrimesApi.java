// Stand-in for the internal performance library's PrimesApi (not served by any registry).
package com.google.android.libraries.performance.primes;

import android.os.SystemClock;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

/**
 * Records performance measurements. This stand-in has no transmitter: measurements go to the
 * log under the tag "Primes", and jank recorders measure how long they ran.
 */
public class PrimesApi {
  private static final String TAG = "Primes";

  private final PrimesConfigurations configurations;
  private final Map<String, Long> jankRecorders = new HashMap<>();
  private boolean memoryMonitorStarted;
  private boolean crashMonitorStarted;

  public PrimesApi(PrimesConfigurations configurations) {
    this.configurations = configurations;
  }

  /**
   * The component's constructor: thread config, metric services, init, crash, shutdown, network
   * and flag providers, an optional extra and the lifecycle tracker. No metric is configured, so
   * every metric is off.
   */
  public PrimesApi(Object threadConfig, javax.inject.Provider<?> metricServices, javax.inject.Provider<?> init,
      javax.inject.Provider<?> crashMetricService, javax.inject.Provider<?> shutdown,
      javax.inject.Provider<?> networkMetricService, javax.inject.Provider<?> flags,
      com.google.common.base.Optional<?> extra, Object lifecycleTracker) {
    this(PrimesConfigurations.newBuilder().build());
  }

  public void startMemoryMonitor() {
    memoryMonitorStarted = configurations == null || configurations.memoryEnabled;
  }

  public void startCrashMonitor() {
    crashMonitorStarted = configurations == null || configurations.crashEnabled;
  }

  public boolean isMemoryMonitorStarted() {
    return memoryMonitorStarted;
  }

  public boolean isCrashMonitorStarted() {
    return crashMonitorStarted;
  }

  public void recordDuration(String name, long durationMillis) {
    Log.i(TAG, "timer " + name + ": " + durationMillis + " ms");
  }

  public synchronized void startJankRecorder(String name) {
    jankRecorders.put(name, SystemClock.elapsedRealtime());
  }

  public synchronized void stopJankRecorder(String name) {
    Long start = jankRecorders.remove(name);
    if (start != null) {
      Log.i(TAG, "jank " + name + ": recorded for " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
  }

  public void recordBatterySnapshot(String name) {
    Log.i(TAG, "battery snapshot " + name);
  }
}
