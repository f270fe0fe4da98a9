/*
 * Handles the Phenotype update broadcast by counting it and scheduling the one-shot commit job
 * that PhenotypeConfigChangeJobService builds. Urgent updates get a zero deadline. Other updates
 * wait for device idle, with an optional latest run time read from a GKeys value, or are dropped
 * when that value is -1. Broadcasts with other actions are ignored.
 */
package com.google.android.clockwork.home.phenotype.registration;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.host.GKeys;

public final class PhenotypeBroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.phenotype.UPDATE".equals(intent.getAction())) {
            if (Log.isLoggable("PhenotypeBroadcast", Log.INFO)) {
                Log.i("PhenotypeBroadcast", "Received new phenotype configuration.");
            }
            CwEventLogger.getInstance(context).incrementCounter(Counter.WEAR_PHENOTYPE_UPDATE_BROADCAST_RECEIVE);
            // An update is urgent when the URGENT extra is present, whatever its value, or when
            // UPDATE_REASON is exactly 9. Without UPDATE_REASON the second test is false.
            boolean z2 = intent.hasExtra("com.google.android.gms.phenotype.URGENT") || (intent.hasExtra("com.google.android.gms.phenotype.UPDATE_REASON") && intent.getIntExtra("com.google.android.gms.phenotype.UPDATE_REASON", 0) == 9);
            String packageName = context.getPackageName();
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
            if (z2) {
                // A deadline of 0 lets JobScheduler start the job at once without waiting for
                // idle. Reusing job ID 6 replaces any pending non-urgent commit.
                jobScheduler.schedule(PhenotypeConfigChangeJobService.createJobInfoBuilder(packageName).setOverrideDeadline(0).build());
                return;
            }
            JobInfo.Builder builder = PhenotypeConfigChangeJobService.createJobInfoBuilder(packageName).setRequiresDeviceIdle(true);
            // How the delay value is read: 0 or more sets the latest run time, so 3600000 runs the
            // job when idle or after one hour at most. -1 skips scheduling. -2 schedules an
            // idle-only job without a log message. Any other negative value also schedules
            // idle-only but logs a warning.
            long longValue = ((Long) GKeys.PHENOTYPE_MAX_COMMIT_DELAY_MS.retrieve()).longValue();
            if (longValue >= 0) {
                builder.setOverrideDeadline(longValue);
            } else if (longValue == -1) {
                Log.i("PhConfigChgJobService", "Phenotype commit job disabled. Flags will not be applied.");
                return;
            } else if (longValue != -2) {
                Log.w("PhConfigChgJobService", "Invalid delay for phenotype commit job. Flags will be applied when idle.");
            }
            // Reached for every delay except -1, so the job keeps its idle requirement and the
            // persistence set by createJobInfoBuilder.
            jobScheduler.schedule(builder.build());
        }
    }
}
