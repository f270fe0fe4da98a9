/*
 * Carries the client and usage reporting API that UploadFeedbackTask uses to read the opt-in; the
 * task itself connects, queries and disconnects the client.
 */
package com.google.android.clockwork.common.localedition.feedback;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.usagereporting.UsageReportingApi;
import com.google.common.base.Preconditions;

import java.util.concurrent.TimeUnit;

final class UsageReportingConsentReader {
    /**
     * Unit paired with the 30-second connect timeout in UploadFeedbackTask.
     */
    public static final TimeUnit DEFAULT_TIMEOUT_UNIT;
    public final GoogleApiClient googleApiClient;
    public final UsageReportingApi usageReportingApi;

    static {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        DEFAULT_TIMEOUT_UNIT = timeUnit;
    }

    public UsageReportingConsentReader(GoogleApiClient googleApiClient, UsageReportingApi usageReportingApi) {
        this.googleApiClient = googleApiClient;
        // Only the API is checked for null.
        this.usageReportingApi = (UsageReportingApi) Preconditions.checkNotNull(usageReportingApi);
    }
}
