package com.google.android.clockwork.common.localedition.feedback;

import android.content.Context;

import com.google.android.clockwork.common.jobservices.CwJobServiceController;
import com.google.android.clockwork.common.localedition.feedback.database.CrashDao;
import com.google.android.clockwork.common.localedition.feedback.database.CrashDatabase;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.usagereporting.UsageReporting;

import dagger.Lazy;

/**
 * Builds the controller that uploads crashes from the same CrashDatabase that SilentFeedbackService
 * writes to.
 */
public final class SilentFeedbackUploaderJobService
extends Hilt_SilentFeedbackUploaderJobService {
    /**
     * Must be set before getController runs, because get is called on it without a null check.
     */
    public Lazy categoryTag;

    @Override
    protected final CwJobServiceController getController() {
        Context applicationContext = this.getApplicationContext();
        CrashDao crashDao = ((CrashDatabase)CrashDatabase.database.get(this.getApplicationContext())).crashDao();
        // The usage reporting opt-in is read through a client made for this service.
        GoogleApiClient client = new GoogleApiClient.Builder(applicationContext).addApi(UsageReporting.API).build();
        UsageReportingConsentReader consentReader = new UsageReportingConsentReader(client, UsageReporting.UsageReportingApi);
        String string2 = (String)this.categoryTag.get();
        // The controller receives this service itself as its job-finished callback, the DAO, the
        // consent reader and the supplied tag.
        return new SilentFeedbackUploaderJobController(applicationContext, crashDao, consentReader, this, string2);
    }
}
