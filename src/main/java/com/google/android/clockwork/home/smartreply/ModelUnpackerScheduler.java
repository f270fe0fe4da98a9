package com.google.android.clockwork.home.smartreply;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.util.Log;
import java.util.Objects;

/** This class is responsible for scheduling a {@link ModelUnpackerJobService}. */
public final class ModelUnpackerScheduler {

  private final Context context;

  public ModelUnpackerScheduler(Context context) {
    this.context = context;
  }

  /** Schedules model unpacking, unless the same job is already pending. */
  public void requestModelInitialization() {
    JobScheduler scheduler =
        (JobScheduler) this.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    if (scheduler == null) {
      return;
    }
    JobInfo jobInfo = ModelUnpackerJobService.buildJobInfo(this.context);

    // Check if a model unpacker job is currently scheduled.
    JobInfo currentJob = null;
    for (JobInfo info : scheduler.getAllPendingJobs()) {
      // Pending jobs are matched by id 1 only.
      if (info.getId() == 1) {
        currentJob = info;
        break;
      }
    }

    // If no model unpacker jobs is scheduled or the proposed job's config is different from the
    // current scheduled job's config, cancel the current job and schedule the proposed job.
    if (!sameJobConfig(jobInfo, currentJob)) {
      if (currentJob != null) {
        scheduler.cancel(currentJob.getId());
      }
      scheduler.schedule(jobInfo);
    }

    if (Log.isLoggable("DefModelUnpacker", Log.DEBUG)) {
      Log.d("DefModelUnpacker", "Scheduled model unpack");
    }
  }

  static boolean sameJobConfig(JobInfo proposed, JobInfo current) {
    if (current == null) {
      return false;
    }
    if (proposed.equals(current)) {
      return true;
    }
    return proposed.getId() == current.getId()
        && Objects.equals(proposed.getService(), current.getService())
        && proposed.getNetworkType() == current.getNetworkType()
        && proposed.isRequireCharging() == current.isRequireCharging()
        && proposed.isRequireDeviceIdle() == current.isRequireDeviceIdle()
        && proposed.isPersisted() == current.isPersisted()
        && proposed.isPeriodic() == current.isPeriodic()
        && proposed.getIntervalMillis() == current.getIntervalMillis()
        && proposed.getMinLatencyMillis() == current.getMinLatencyMillis()
        && proposed.getMaxExecutionDelayMillis() == current.getMaxExecutionDelayMillis()
        && proposed.getInitialBackoffMillis() == current.getInitialBackoffMillis()
        && proposed.getBackoffPolicy() == current.getBackoffPolicy();
  }
}
