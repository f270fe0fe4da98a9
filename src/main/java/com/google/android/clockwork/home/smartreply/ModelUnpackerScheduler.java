package com.google.android.clockwork.home.smartreply;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.util.Log;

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
    if (!jobInfo.equals(currentJob)) {
      if (currentJob != null) {
        scheduler.cancel(currentJob.getId());
      }
      scheduler.schedule(jobInfo);
    }

    if (Log.isLoggable("DefModelUnpacker", Log.DEBUG)) {
      Log.d("DefModelUnpacker", "Scheduled model unpack");
    }
  }
}
