/*
 * Job controller for the cross-device sync job. Its runnable submits the feature manager's daily
 * sync lambda to the manager's orderedBackgroundExecutor and blocks on get until that task ends,
 * so the sync is queued with the manager's other work there instead of running on the job thread.
 * Execution failures and interrupts are logged and not rethrown, so the run returns normally after
 * them.
 */
package com.google.android.clockwork.common.api.manager;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.CwRunnable;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.concurrent.jobservice.CwBackgroundJobServiceController;
import com.google.android.clockwork.common.jobservices.CwJobServiceController$JobFinishedCallback;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.concurrent.ExecutionException;

/**
 * Runs the feature manager's daily-on-charger sync pass. The pass runs on the manager's ordered
 * background executor, where its contracts are updated, and the job waits for it.
 */
final class CrossDeviceSyncJobService$CrossDeviceSyncJobController extends CwBackgroundJobServiceController {
    public final CrossDeviceFeatureManager crossDeviceFeatureManager;

    public CrossDeviceSyncJobService$CrossDeviceSyncJobController(
            Context context, CwJobServiceController$JobFinishedCallback jobFinishedCallback,
            CrossDeviceFeatureManager crossDeviceFeatureManager) {
        super(context, jobFinishedCallback);
        this.crossDeviceFeatureManager = crossDeviceFeatureManager;
    }

    @Override
    protected final CwRunnable createJobRunnable() {
        return new AbstractCwRunnable("CrossDeviceSyncJob.job") {
            @Override
            public final void run() {
                LogUtil.logD("CrossDevFeatureManager", "Running daily sync.");
                try {
                    // get() blocks the job thread until the sync task finishes, so this run does
                    // not return while the sync is still in progress. An exception thrown inside
                    // the task arrives here wrapped in ExecutionException.
                    crossDeviceFeatureManager.orderedBackgroundExecutor.submit(new WrappedCwRunnable(
                            "CrossDevFeatureManager.dailySync",
                            new CrossDeviceFeatureManager$$ExternalSyntheticLambda3(crossDeviceFeatureManager))).get();
                } catch (ExecutionException | InterruptedException e) {
                    LogUtil.logW("CrossDevFeatureManager", e, "Daily Sync failed");
                    if (e instanceof InterruptedException) {
                        // Restores the interrupt flag that get() cleared when it threw, so code
                        // after this runnable can still see the interrupt.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
    }

    @Override
    protected final String getTag() {
        // CrossDeviceSyncJobScheduler logs under the same tag.
        return "CrossDeviceSyncJob";
    }
}
