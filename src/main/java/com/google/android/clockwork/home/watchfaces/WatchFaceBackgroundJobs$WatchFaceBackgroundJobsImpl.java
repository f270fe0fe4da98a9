/*
 * Schedules watch-face package updates by starting WatchFacePackageService with an action intent.
 * On boot it also registers a daily job for WatchFacePackageJobService. Intents come from the
 * IntentCreator and are launched through the ServiceStarter. The Context is used only to build the
 * job's component name and to reach JobScheduler.
 */
package com.google.android.clockwork.home.watchfaces;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.common.content.ServiceStarter;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

public final class WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl implements WatchFaceBackgroundJobs {

    private static final String TAG = "WatchFaceBackgroundJobs";

    private final IntentCreator intentCreator;
    private final ServiceStarter serviceStarter;
    public final Context context;

    public WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl(
            IntentCreator intentCreator, ServiceStarter serviceStarter, Context context) {
        this.intentCreator = (IntentCreator) Preconditions.checkNotNull(intentCreator);
        this.serviceStarter = (ServiceStarter) Preconditions.checkNotNull(serviceStarter);
        this.context = (Context) Preconditions.checkNotNull(context);
    }

    @Override
    public void updateAllWatchFaces() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Updating all watch faces");
        }
        Intent intent = intentCreator.createIntentToStartService(WatchFacePackageService.class);
        intent.setAction("com.google.android.clockwork.home.watchfaces.action.UPDATE_ALL_PACKAGES");
        serviceStarter.startService(intent);
    }

    @Override
    public void updateWatchFacesInPackage(String packageName) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String valueOf = String.valueOf(packageName);
            // String.valueOf turns a null package into "null", so the log reads "...package:
            // null"; an empty name logs just the prefix.
            Log.d(TAG, valueOf.length() != 0 ? "Updating all watch faces in package: "
                    .concat(valueOf) : new String("Updating all watch faces in package: "));
        }
        Intent intent = intentCreator.createIntentToStartService(WatchFacePackageService.class);
        intent.setAction("com.google.android.clockwork.home.watchfaces.action.UPDATE_SINGLE_PACKAGE");
        // The target package travels in the "watch_face_package" extra alongside the
        // single-package action; a null name is put as is.
        intent.putExtra("watch_face_package", packageName);
        serviceStarter.startService(intent);
    }

    @Override
    public void notifyOfBoot() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Notified of boot");
        }
        // Every boot starts a full update first, whether or not the periodic job already exists.
        updateAllWatchFaces(); // Just always do this on boot.
        ComponentName componentName = new ComponentName(context, WatchFacePackageJobService.class);
        // Job id 2 repeats once a day (TimeUnit.DAYS.toMillis(1) = 86,400,000 ms), but only while
        // the device is charging and idle. JobScheduler replaces a job with the same id, so
        // scheduling it again on each boot replaces the earlier job instead of adding a second
        // one.
        JobInfo jobInfo = new JobInfo.Builder(2, componentName)
                .setPeriodic(TimeUnit.DAYS.toMillis(1))
                .setRequiresCharging(true)
                .setRequiresDeviceIdle(true)
                .build();
        ((JobScheduler) context.getSystemService("jobscheduler")).schedule(jobInfo);
    }
}
