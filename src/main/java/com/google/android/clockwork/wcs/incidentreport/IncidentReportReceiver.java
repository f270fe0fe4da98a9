/*
 * Long-lived receiver for the incident-report-ready broadcast that schedules job id 28 for
 * IncidentReportService. The job is persisted, needs charging and an unmetered network, and backs
 * off exponentially from the service's upload interval. Scheduling is skipped on Local Edition
 * devices, when no JobScheduler is available, or when job 28 is already pending, so repeated
 * broadcasts do not stack jobs.
 */
package com.google.android.clockwork.wcs.incidentreport;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import unnamed.Log2;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

/**
 * Listens to the incident report ready broadcast and schedules a {@link
 * IncidentReportService} job to do the incident report work.
 */
public class IncidentReportReceiver extends BroadcastReceiver
        implements LongLivedBroadcastReceiver {
    @Override
    public final BroadcastReceiver getBroadcastReceiver() {
        return this;
    }

    @Override
    public final IntentFilter getIntentFilter() {
        // The filter holds only this action, and the null permission means senders need no
        // permission.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.INCIDENT_REPORT_READY");
        return filter;
    }

    @Override
    public final String getPermission() {
        return null;
    }

    public final void register() {}

    public final boolean isExported() {
        return true;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!"android.intent.action.INCIDENT_REPORT_READY".equals(action)) {
            Log2.w("IncidentReportReceiver", "Received intent not matching filter: " + intent.toUri(0));
            return;
        }
        // The interval is used as the initial backoff, not as a start delay; the job sets no
        // minimum latency.
        scheduleJob(IncidentReportService.uploadIntervalMillis, context);
    }

    private void scheduleJob(long delay, Context context) {
        if (((FeatureManager) FeatureManager.INSTANCE.get(context)).isLocalEditionDevice()) {
            Log2.i("IncidentReportService", "Reporting is disabled because this is a Local Edition device.");
            return;
        }
        JobScheduler scheduler = context.getSystemService(JobScheduler.class);
        if (scheduler == null) {
            Log2.e("IncidentReportService", "No JobScheduler service found!");
            return;
        }
        // Scheduling again with the same id would replace the pending job, so an existing job 28
        // is left untouched.
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getId() == 28) {
                Log2.i("IncidentReportService", "There is already a job scheduled.");
                return;
            }
        }

        ComponentName component = new ComponentName(context, IncidentReportService.class);
        JobInfo.Builder builder = new JobInfo.Builder(
            28, component);

        JobInfo job =
                builder.setPersisted(true)
                        .setRequiresCharging(true)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                        .setBackoffCriteria(delay, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                        .build();
        // A result other than success is only logged; nothing retries the scheduling.
        int resultCode = scheduler.schedule(job);
        if (resultCode != JobScheduler.RESULT_SUCCESS) {
            Log2.e("IncidentReportService", "Failed to schedule upload, result code " + resultCode);
        } else {
            Log2.i("IncidentReportService", "Incident report uploading scheduled.");
        }
    }
}
