/*
 * Background task that pushes the reporting opt-in choice to the usage-reporting service.
 * doInBackground blocks for up to 30 seconds to connect the client, maps the boolean argument to
 * an opt-in value, enqueues the request and waits for its status. It disconnects in every case.
 * onPostExecute then tells the job service, when there is one, that the sync has finished.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncJobService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

import java.util.regex.Pattern;

/**
 * Syncs the OptIn option to the reporting service.
 */
public final class ReportingConsentUpdater extends AsyncTaskBase<Boolean, Void, Void> {

    private final GoogleApiClient client;
    private final ReportingConsentSyncJobService jobService;

    public ReportingConsentUpdater(GoogleApiClient client, ReportingConsentSyncJobService jobService) {
        super("ReportingConsentUpdater");
        this.client = client;
        this.jobService = jobService;
    }

    /** Call in a background thread. */
    @Override
    protected final Void doInBackground(Boolean[] values) {
        try {
            ConnectionResult connectionResult =
                    client.blockingConnect(30L, ConsentClientHolder.TIMEOUT_UNIT);
            // A failed connection is only logged; no opt-in request is sent and the task still
            // completes normally.
            if (!connectionResult.isSuccess()) {
                LogUtil.warn("ReportingConsentUpdater",
                        TimerEvent.appendObjectString(
                                connectionResult, "enable system logging listener failed to connect to client: "));
            } else {
                // Only the first argument is read; a null Boolean here throws on unboxing.
                boolean isGlobalOptInEnabled = values[0];
                // true becomes 1 and false becomes 2; for example, execute(true) builds options
                // with value 1.
                int optInValue = true!= isGlobalOptInEnabled ? 2 : 1;
                UsageReportingOptInOptions options = new UsageReportingOptInOptions(optInValue);
                Pattern unusedPattern = ResultPatterns.PATTERN;
                // Blocks this background thread until the enqueued request yields its Status.
                Status status = (Status) Await.await(
                        client.enqueue(new OptInRequest(client, options)));
                if (!status.isSuccess()) {
                    LogUtil.warn("ReportingConsentUpdater", "setting opt in option was not successful");
                }
            }
        } finally {
            // Runs even when the connect or the await throws, so the client is never left
            // connected.
            client.disconnect();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void param) {
        // The job service may be null, in which case no completion is reported.
        if (jobService != null) {
            jobService.finishConsentSync();
        }
    }
}
