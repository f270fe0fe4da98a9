/*
 * Job service that, when its job starts, builds an upload task from the context, phone version
 * info and GMS Core version code. The task is submitted to the shared background executor, and a
 * callback holding the future and job parameters runs when it completes. onStartJob returns true
 * to tell the scheduler the work continues after the method returns.
 */
package com.google.android.clockwork.wcs.incidentreport;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import unnamed.IncidentReportJobCallback;
import unnamed.IncidentReportUploadTask;
import unnamed.Log2;
import unnamed.PhoneVersionInfo;

/** Job service scheduled by {@link IncidentReportReceiver} to upload incident reports. */
public class IncidentReportService extends Hilt_IncidentReportService {

    /**
     * Three minutes, that is 180,000 ms; the receiver uses it as the job's initial backoff.
     */
    public static final long uploadIntervalMillis = TimeUnit.MILLISECONDS.convert(3, TimeUnit.MINUTES);

    /**
     * Used to build the upload task and to look up the background executor.
     */
    public Context context;

    @Override
    public final boolean onStartJob(JobParameters params) {
        Log2.i("IncidentReportService", "Start to upload incident reports");

        PhoneVersionInfo phoneVersionInfo = PhoneVersionInfo.get();

        IncidentReportUploadTask uploadTask =
                new IncidentReportUploadTask(context, phoneVersionInfo,
                        getGmsCoreVersionCode());
        ListenableFuture future = Executors.INSTANCE.get(context).getBackgroundExecutor().submit(uploadTask);
        // The direct executor runs the callback on whichever thread completes the future.
        future.addListener(new IncidentReportJobCallback(this, future, params), MoreExecutors.directExecutor());
        return true;
    }

    /**
     * Returns true on every stop, so a stopped job is always rescheduled.
     */
    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning true asks the scheduler to reschedule the job.
        return true;
    }

    /**
     * Returns 0 when the GMS Core package is not installed, so the upload task still gets a
     * version code.
     */
    private long getGmsCoreVersionCode() {
        PackageManager manager = getPackageManager();
        PackageInfo pInfo;
        try {
            pInfo = manager.getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log2.e("IncidentReportService", "Failed to find gmscore package");
            return 0;
        }

        return pInfo.getLongVersionCode();
    }
}
