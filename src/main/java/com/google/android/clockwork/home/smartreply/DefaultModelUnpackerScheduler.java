/*
 * Schedules the model unpack job with JobScheduler. A pending job with id 1 is kept when its
 * configuration matches a freshly built one, so repeated requests do not reschedule an identical
 * job.
 */
package com.google.android.clockwork.home.smartreply;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.util.Log;

import java.util.Iterator;

public final class DefaultModelUnpackerScheduler {
    public final Context mContext;

    public DefaultModelUnpackerScheduler(Context context) {
        this.mContext = context;
    }

    public final void requestModelInitialization() {
        // Without a JobScheduler service nothing is scheduled or logged.
        JobScheduler jobScheduler = (JobScheduler) this.mContext.getSystemService("jobscheduler");
        if (jobScheduler != null) {
            JobInfo buildJobInfo = ModelUnpackerJobService.buildJobInfo(this.mContext);
            Iterator it = jobScheduler.getAllPendingJobs().iterator();
            JobInfo jobInfo = null;
            while (true) {
                if (it.hasNext()) {
                    JobInfo pendingJob = (JobInfo) it.next();
                    // Only the first pending job with id 1 is compared below; jobInfo stays null
                    // when none is pending.
                    if (pendingJob.getId() == 1) {
                        jobInfo = pendingJob;
                        break;
                    }
                } else {
                    break;
                }
            }
            // On a match nothing changes; otherwise any old job is cancelled before the new one is
            // scheduled.
            if (!ModelUnpackerScheduler.sameJobConfig(buildJobInfo, jobInfo)) {
                if (jobInfo != null) {
                    jobScheduler.cancel(jobInfo.getId());
                }
                jobScheduler.schedule(buildJobInfo);
            }
            if (Log.isLoggable("DefModelUnpacker", Log.DEBUG)) {
                Log.d("DefModelUnpacker", "Scheduled model unpack");
            }
        }
    }
}
