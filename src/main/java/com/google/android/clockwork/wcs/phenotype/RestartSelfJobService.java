/*
 * Restarts the application process so that new configuration takes effect. It defers when the
 * device is not yet provisioned, and skips when the daily hygiene job reports that it is running
 * through a shared AtomicBoolean. Before killing its own process it logs and flushes a restart
 * metric.
 */
package com.google.android.clockwork.wcs.phenotype;

import android.app.job.JobParameters;
import android.provider.Settings;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.EventLogger;
import unnamed.Log2;
import unnamed.RestartSelfJobServiceBase;
import unnamed.PrivacyMetricEvent;
import unnamed.MetricsLogger;

public class RestartSelfJobService extends RestartSelfJobServiceBase {
  public MetricsLogger hygieneState;
  public MetricsLogger metrics;

  @Override
  public final boolean onStartJob(JobParameters params) {
    // A missing setting reads as 0, which counts as unprovisioned. jobFinished with true asks the
    // scheduler to retry later.
    if (Settings.Global.getInt(getContentResolver(), "device_provisioned", 0) == 0) {
      Log2.info("RestartSelfJobService",
          "Restarting WCS application will be deferred until provisioning is complete since the"
          + " device has not yet been provisioned");
      jobFinished(params, true);
      return false;
    }

    if (((AtomicBoolean) this.hygieneState.value).get()) {
      Log2.info("RestartSelfJobService",
          "Restarting WCS application will be deferred since daily hygiene job is running.");
      // Returns without rescheduling, so this run is simply dropped.
      return false;
    }

    Log2.info("RestartSelfJobService", "Restarting WCS application to apply new configuration");
    // The event is flushed before the kill so that it is not lost with the process.
    metrics.log(PrivacyMetricEvent.PHENOTYPE_WCS_RESTART);
    ((EventLogger) this.metrics.value).flush();
    // Kill this process so the application restarts with the new configuration.
    android.os.Process.killProcess(android.os.Process.myPid());
    // Reached only if the process is still running after killProcess. Under tests it throws
    // instead of exiting.
    if (System.getenv().containsKey("TEST_TMPDIR")) {
      throw new SecurityException("Test code should never call System.exit()");
    }
    System.exit(0);
    return false;
  }

  @Override
  public final boolean onStopJob(JobParameters params) {
    // Returning true asks the scheduler to reschedule a stopped job.
    return true;
  }
}
