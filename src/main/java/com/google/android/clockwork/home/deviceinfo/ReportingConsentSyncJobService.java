/*
 * Runs a job that syncs reporting consent. onStartJob builds a ReportingConsentSyncer and a
 * callback around it, then either schedules a data item fetch through the syncer's scheduler or
 * submits a background fetch task, depending on DeviceChecks.useScheduledFetch(). Both paths pick
 * a variant predicate from the syncer's Gservices consent value and report to the same callback.
 * The job stays running after onStartJob returns until finishConsentSync ends it with the stored
 * parameters.
 */
package com.google.android.clockwork.home.deviceinfo;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import unnamed.ByteArrayPredicate;
import unnamed.ReportingConsentSyncer;
import unnamed.ConsentDataItemFetcher;
import unnamed.ConsentFetchCallable;
import unnamed.ConsentFetchTask;
import unnamed.ConsentFetcher;
import unnamed.ConsentSyncCallback;
import unnamed.DataItemReader;
import unnamed.DeviceChecks;
import unnamed.FlagSupplier;
import unnamed.LogUtil;
import unnamed.ResultCallback3;
import unnamed.ResultPredicate;
import unnamed.SyncFeatureSupplier;
import unnamed.SyncJobConfig;
import unnamed.SyncJobConfigBuilder;
import com.google.android.gsf.GservicesValue;
import unnamed.WearUtils;

public final class ReportingConsentSyncJobService extends JobService {
    /**
     * Set by onStartJob and read by finishConsentSync, so finishing relies on a job having started
     * first.
     */
    private JobParameters jobParameters;

    public final void finishConsentSync() {
        LogUtil.verbose("ReportingConsentJob", "onConsentSyncFinished");
        // Passing false asks the scheduler not to reschedule this job.
        jobFinished(this.jobParameters, false);
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        LogUtil.verbose("ReportingConsentJob", "onStartJob");
        this.jobParameters = params;
        ReportingConsentSyncer cardsRpc = ReportingConsentSyncer.create(this);
        ConsentSyncCallback consentSyncCallback = new ConsentSyncCallback(cardsRpc, this, 2);
        if (DeviceChecks.useScheduledFetch()) {
            Object reader = cardsRpc.dataReader;
            // The Boolean read from the Gservices value chooses the predicate; the else branch
            // repeats the same read.
            ByteArrayPredicate variantPredicate = WearUtils.selectVariant((Boolean) ((GservicesValue) cardsRpc.consentValue).get());
            ConsentFetcher consentFetcher = ConsentFetcher.getInstance((Context) cardsRpc.context);
            SyncFeatureSupplier syncFeatureSupplier = new SyncFeatureSupplier(cardsRpc, 7);
            DataItemReader dataItemReader = (DataItemReader) reader;
            Context context = (Context) cardsRpc.context;
            ConsentDataItemFetcher consentDataItemFetcher = new ConsentDataItemFetcher(context, dataItemReader, variantPredicate, consentFetcher, syncFeatureSupplier);
            ConsentFetchCallable consentFetchCallable = new ConsentFetchCallable(consentDataItemFetcher);
            SyncJobConfigBuilder builder = SyncJobConfig.builder();
            // Only the scheduled path builds a SyncJobConfig, and maxAttempts is the one value set
            // on the builder.
            builder.maxAttempts = 1;
            SyncJobConfig build = builder.build();
            Object scheduler = cardsRpc.scheduler;
            ResultPredicate resultPredicate = ResultPredicate.NULL_RESULT;
            ResultCallback3 resultCallback = new ResultCallback3(consentSyncCallback, 6);
            ((DataItemReader) scheduler).scheduleWithRetry(consentFetchCallable, build, resultPredicate, resultCallback);
        } else {
            Object reader = cardsRpc.dataReader;
            ByteArrayPredicate variantPredicate = WearUtils.selectVariant((Boolean) ((GservicesValue) cardsRpc.consentValue).get());
            FlagSupplier flagSupplier = FlagSupplier.DEFAULT_MONITOR_CONFIG;
            DataItemReader dataItemReader = (DataItemReader) reader;
            Context context = (Context) cardsRpc.context;
            SyncFeatureSupplier syncFeatureSupplier = new SyncFeatureSupplier(cardsRpc, 8);
            // The task gets the callback directly, while the scheduled path reaches it through
            // ResultCallback3.
            new ConsentFetchTask("ReportingConsentSyncer", dataItemReader, variantPredicate, flagSupplier, consentSyncCallback, context, syncFeatureSupplier).submitBackground(new Void[0]);
        }
        // Returning true tells JobScheduler the work continues asynchronously, so the job holds
        // until jobFinished is called.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        LogUtil.verbose("ReportingConsentJob", "onStopJob");
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }
}
