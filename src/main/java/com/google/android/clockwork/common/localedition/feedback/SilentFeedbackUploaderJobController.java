/*
 * Turns each job start into a new UploadFeedbackTask that runs in the background, passing it the
 * job's parameters, the finish callback, the DAO, the consent reader and the category tag.
 * Stopping a job returns true, which asks the system to reschedule it.
 */
package com.google.android.clockwork.common.localedition.feedback;

import android.app.job.JobParameters;
import android.content.Context;

import com.google.android.clockwork.common.jobservices.CwJobServiceController;
import com.google.android.clockwork.common.jobservices.CwJobServiceController$JobFinishedCallback;
import com.google.android.clockwork.common.localedition.feedback.database.CrashDao;
import com.google.common.base.Preconditions;

final class SilentFeedbackUploaderJobController implements CwJobServiceController {
    private final Context context;
    private final CrashDao crashDao;
    private final UsageReportingConsentReader consentReader;
    private final CwJobServiceController$JobFinishedCallback jobFinishedCallback;
    private final String categoryTag;

    public SilentFeedbackUploaderJobController(Context context, CrashDao crashDao, UsageReportingConsentReader consentReader, CwJobServiceController$JobFinishedCallback jobFinishedCallback, String categoryTag) {
        // The context, DAO and category tag are null-checked here. The consent reader and finish
        // callback are stored without a check.
        Preconditions.checkNotNull(context);
        this.context = context;
        Preconditions.checkNotNull(crashDao);
        this.crashDao = crashDao;
        this.consentReader = consentReader;
        this.jobFinishedCallback = jobFinishedCallback;
        Preconditions.checkNotNull(categoryTag);
        this.categoryTag = categoryTag;
    }

    @Override // com.google.android.clockwork.common.jobservices.CwJobServiceController
    public final void onStartJob(JobParameters jobParameters) {
        // A fresh task is built for each start. onStartJob returns at once, and CwJobService
        // reports the job as still running.
        new UploadFeedbackTask(this.context, this.crashDao, this.consentReader, jobParameters, this.jobFinishedCallback, this.categoryTag).submitBackground(new Void[0]);
    }

    @Override // com.google.android.clockwork.common.jobservices.CwJobServiceController
    public final boolean onStopJob() {
        return true;
    }
}
