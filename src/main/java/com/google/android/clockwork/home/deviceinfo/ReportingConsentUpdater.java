/*
 * Sets the usage-reporting opt-in on a background task. The task connects its GoogleApiClient,
 * sends the opt-in choice, always disconnects, and then notifies the optional callback on
 * completion.
 */
package com.google.android.clockwork.home.deviceinfo;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReporting;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

import java.util.concurrent.TimeUnit;

final class ReportingConsentUpdater {
    /**
     * Paired with the literal 30 in doInBackground, this gives a 30-second connect timeout.
     */
    static final TimeUnit DEFAULT_TIMEOUT_UNIT;

    static {
        TimeUnit unit = TimeUnit.SECONDS;
        DEFAULT_TIMEOUT_UNIT = unit;
    }

    static final class UpdateReportingConsentAsyncTask extends CwAsyncTask<Boolean, Void, Void> {
        private final GoogleApiClient client;
        private final ReportingConsentSyncer.Callback callback;

        public UpdateReportingConsentAsyncTask(GoogleApiClient client, ReportingConsentSyncer.Callback callback) {
            super("ReportingConsentUpdater");
            this.client = client;
            this.callback = callback;
        }

        /**
         * Only paramsArray[0] is read; true maps to opt-in option 1 and false to option 2, and
         * calling with no argument would throw.
         */
        protected final Void doInBackground(Boolean... paramsArray) {
            try {
                // blockingConnect waits on the calling thread, which is why this runs in
                // doInBackground rather than on the main thread.
                ConnectionResult connectionResult = this.client.blockingConnect(30, ReportingConsentUpdater.DEFAULT_TIMEOUT_UNIT);
                if (connectionResult.isSuccess()) {
                    UsageReportingOptInOptions options = new UsageReportingOptInOptions(paramsArray[0].booleanValue() ? 1 : 2);
                    Status setUsageReportingOptInStatus = (Status) WearableHost.await(UsageReporting.UsageReportingApi.setOptInOptions(this.client, options));
                    // A failed status is only logged; nothing is retried and the callback still
                    // runs.
                    if (!setUsageReportingOptInStatus.isSuccess()) {
                        LogUtil.logW("ReportingConsentUpdater", "setting opt in option was not successful");
                    }
                } else {
                    String valueOf = String.valueOf(connectionResult);
                    LogUtil.logW("ReportingConsentUpdater", new StringBuilder(valueOf.length() + 60).append("enable system logging listener failed to connect to client: ").append(valueOf).toString());
                }
                return null;
            } finally {
                // Disconnects on every path, including a failed connect or an exception thrown by
                // the opt-in call.
                this.client.disconnect();
            }
        }

        /**
         * Called whether or not the update took effect, so the callback marks completion rather
         * than success; a null callback is allowed.
         */
        protected final void onPostExecute(Void result) {
            ReportingConsentSyncer.Callback callback = this.callback;
            if (callback != null) {
                callback.onConsentSyncFinished();
            }
        }
    }

    public final GoogleApiClient usageReportingClient;

    public ReportingConsentUpdater(GoogleApiClient usageReportingClient) {
        this.usageReportingClient = usageReportingClient;
    }
}
