/*
 * Pushes a consent choice to the UsageReporting API. Each updateAsync call builds a new
 * GoogleApiClient and hands it to an UpdateReportingConsentAsyncTask, which owns it. In the
 * background the task connects with a 30-second limit, sets the opt-in option, and always
 * disconnects. The optional callback then runs in onPostExecute. Connection and API failures are
 * only logged, so the callback fires whether or not the opt-in was changed.
 */
package com.google.android.clockwork.home.deviceinfo;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.usagereporting.UsageReporting;
import com.google.android.gms.usagereporting.UsageReportingApi;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;
import com.google.android.libraries.stitch.binder.BinderProvider;

import googledata.experiments.mobile.wear.features.LoggingConsent;

import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

/**
 * Reflects changes in system-wide reporting consent to GMSCore UsageReporting API preference,
 * thus ensuring that system loggers reflect the latest system-level choice of users concerning
 * consent to reporting.
 */
public final class ReportingConsentSyncer {

  /**
   * Callback to be notified when consent sync finished.
   */
  public interface Callback {
    void onConsentSyncFinished();
  }

  /**
   * Unit paired with the literal 30 in blockingConnect, giving a 30-second connection limit.
   */
  public static final TimeUnit DEFAULT_TIMEOUT_UNIT = TimeUnit.SECONDS;

  private final Context context;

  public ReportingConsentSyncer(Context context) {
    this.context = Preconditions.checkNotNull(context);
  }

  public void updateAsync(boolean consentForSystemLogging, Callback callback) {
    Log.i(ReportingConsentSyncer.TAG,
        "system logging data item enabled: " + consentForSystemLogging);
    // A fresh client per call means concurrent updates do not share connection state; the task
    // disconnects it when done.
    GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
        .addApi(UsageReporting.API)
        .build();

    // The consent flag becomes the task's only argument and is read back as enabled[0] in
    // doInBackground.
    new UpdateReportingConsentAsyncTask(
        ReportingConsentSyncer.TAG,
        googleApiClient,
        UsageReporting.UsageReportingApi,
        callback)
            .submitOrderedBackground(consentForSystemLogging);
  }

  /**
   * The long millisecond value is narrowed by a cast, so anything above Integer.MAX_VALUE wraps to
   * a different int.
   */
  static int dataItemLoadTimeout() {
    return (int) LoggingConsent.dataItemLoadTimeoutMs();
  }

  private static final String TAG = "ReportingConsentSyncer";

  /**
   * Task to update UsageReportingApi opt-in status.
   */
  static final class UpdateReportingConsentAsyncTask
      extends CwAsyncTask<Boolean, Void, Void> {
    private final GoogleApiClient client;
    private final UsageReportingApi usageReportingApi;
    private final Callback callback;

    UpdateReportingConsentAsyncTask(String logTag,
        GoogleApiClient googleApiClient,
        UsageReportingApi usageReportingApi,
        Callback callback) {
      super(logTag);
      this.client = googleApiClient;
      this.usageReportingApi = usageReportingApi;
      this.callback = callback;
    }

    @Override
    protected Void doInBackground(Boolean... enabled) {
      try {
        // Blocks the background thread for up to 30 seconds; a failed or timed-out connect takes
        // the logging branch below.
        ConnectionResult connectionResult = client
            .blockingConnect(30L, DEFAULT_TIMEOUT_UNIT);
        if (connectionResult.isSuccess()) {
          // Opt-in option value: 1 when consented, 2 otherwise.
          int systemLoggingOption = enabled[0] ? 1 : 2;
          UsageReportingOptInOptions optInOptions
              = new UsageReportingOptInOptions(systemLoggingOption);
          // Waits for the pending result and casts it to Status; a failure is only logged, and no
          // retry follows.
          Status usageReportingApiResult = (Status) WearableHost.await(
              UsageReporting.UsageReportingApi.setOptInOptions(client, optInOptions));
          if (!usageReportingApiResult.isSuccess()) {
            Log.w(TAG, "setting opt in option was not successful");
          }
        } else {
          Log.w(TAG, "enable system logging listener failed to connect to client: "
              + connectionResult);
        }
      } finally {
        // Runs even when the connect fails or the await throws, so the client built in updateAsync
        // is always released.
        client.disconnect();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
      // Fires after both success and logged failure, so it means the attempt ended, not that the
      // opt-in was applied.
      if (callback != null) {
        callback.onConsentSyncFinished();
      }
    }
  }
}
