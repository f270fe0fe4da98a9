/*
 * Runs watch face maintenance work: refreshing every watch face, or only those in one package.
 * Each refresh is a WatchFaceUpdatePackagesRunnable handed to the injected executor, so the
 * calling method returns at once. The runnable gets the Bluetooth mode manager, the resolver, the
 * companion notifier and a predicate on ComponentName that picks which faces to update. At boot
 * this class refreshes everything and also schedules a recurring background job for
 * WatchFacePackageJobService.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.common.base.Predicate;
import com.google.common.base.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl implements WatchFaceBackgroundJobs {
    private final BluetoothModeManager bluetoothModeManager;
    private final CompanionWatchFaceNotifier companionNotifier;
    private final Context context;
    private final Executor executor;
    private final WatchFaceInfoResolver watchFaceResolver;

    public WatchFaceBackgroundJobs$WatchFaceBackgroundJobsImpl(Context context, BluetoothModeManager bluetoothModeManager, WatchFaceInfoResolver watchFaceResolver, CompanionWatchFaceNotifier companionNotifier, Executor executor) {
        this.context = context;
        this.bluetoothModeManager = bluetoothModeManager;
        Preconditions.checkNotNull(watchFaceResolver);
        this.watchFaceResolver = watchFaceResolver;
        this.companionNotifier = companionNotifier;
        this.executor = executor;
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs
    public final void notifyOfBoot() {
        LogUtil.logD("WatchFaceBackgroundJobs", "Notified of boot");
        updateAllWatchFaces();
        ComponentName watchFacePackageJobService = new ComponentName(this.context,
                "com.google.android.clockwork.wcs.watchfaces.WatchFacePackageJobService");
        // Job id 2 repeats once a day and runs only while the device is charging and idle.
        // Scheduling again under the same id replaces the earlier job, so repeated boots leave one
        // pending job.
        JobInfo build = new JobInfo.Builder(2, watchFacePackageJobService).setPeriodic(TimeUnit.DAYS.toMillis(1)).setRequiresCharging(true).setRequiresDeviceIdle(true).build();
        ((JobScheduler) this.context.getSystemService("jobscheduler")).schedule(build);
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs
    public final void updateAllWatchFaces() {
        LogUtil.logD("WatchFaceBackgroundJobs", "Updating all watch faces");
        WatchFaceUpdatePackagesRunnable watchFaceUpdatePackagesRunnable = new WatchFaceUpdatePackagesRunnable(this.bluetoothModeManager, this.watchFaceResolver, this.companionNotifier, new Predicate() {
            @Override // com.google.common.base.Predicate
            public final boolean apply(Object obj) {
                // Accepts every component, so all watch faces are updated.
                return true;
            }
        });
        this.executor.execute(watchFaceUpdatePackagesRunnable);
    }

    @Override // com.google.android.clockwork.wcs.watchfaces.WatchFaceBackgroundJobs
    public final void updateWatchFacesInPackage(String packageName) {
        LogUtil.logD("WatchFaceBackgroundJobs", "Updating all watch faces in package: %s", packageName);
        WatchFaceUpdatePackagesRunnable watchFaceUpdatePackagesRunnable = new WatchFaceUpdatePackagesRunnable(this.bluetoothModeManager, this.watchFaceResolver, this.companionNotifier, new Predicate() {
            @Override // com.google.common.base.Predicate
            public final boolean apply(Object obj) {
                // Exact package-name match; a component from any other package, even one whose
                // name shares a prefix, is skipped.
                return ((ComponentName) obj).getPackageName().equals(packageName);
            }
        });
        this.executor.execute(watchFaceUpdatePackagesRunnable);
    }
}
