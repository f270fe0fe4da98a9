/*
 * Job that fetches reporting consent and keeps running until the fetch completes. onStartJob keeps
 * the job parameters, asks the client's source for consent, and attaches a
 * ConsentCompletionListener on the client's executor that passes the result to a
 * ConsentSyncCallback holding this service. Returning true keeps the job alive until
 * finishConsentSync calls jobFinished with the saved parameters.
 */
package com.google.android.clockwork.wcs.logging.systemlogging;

import android.app.job.JobParameters;

import java.util.concurrent.Executor;

import unnamed.BaseConsentJobService;
import unnamed.ConsentCompletionListener;
import unnamed.ConsentSource;
import unnamed.ConsentSyncCallback;
import unnamed.Log2;
import unnamed.NodeIdClient;
import unnamed.ObservableFuture;

public final class ReportingConsentSyncJobService extends BaseConsentJobService {
    private JobParameters jobParams;

    public NodeIdClient consentSyncer;

    public final void finishConsentSync() {
        Log2.verbose("ReportingConsentJob", "onConsentSyncFinished");
        // Uses the parameters saved in onStartJob. False asks the scheduler not to reschedule the
        // job.
        jobFinished(jobParams, false);
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        Log2.verbose("ReportingConsentJob", "onStartJob");
        jobParams = params;
        NodeIdClient nodeIdClient = consentSyncer;
        ConsentSyncCallback callback = new ConsentSyncCallback(nodeIdClient, this);
        ObservableFuture fetchFuture = ((ConsentSource) nodeIdClient.source).fetchConsent();
        fetchFuture.addListener(new ConsentCompletionListener(fetchFuture, callback),
                (Executor) nodeIdClient.executor);
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        Log2.verbose("ReportingConsentJob", "onStopJob");
        // False means a stopped sync is not rescheduled.
        return false;
    }
}
