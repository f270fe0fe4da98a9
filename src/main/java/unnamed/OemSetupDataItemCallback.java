/*
 * Reports the outcome of writing the OEM setup data item for one OemSetupReceiver. On success the
 * receiver's dataItemReceived flag is set and the receiver checks whether its work is done. On
 * failure the status is logged, and only when the status code is 8 a ConnectionRetryListener with
 * the same receiver and provider is registered on the shared wearable client.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Result of writing the OEM setup data item (split from ResultCallbackHandler, whose kind 15 it
 * was): a success marks the item received, a failure with status 8 retries on the next connection.
 */
public final class OemSetupDataItemCallback implements ResultCallback {
    /**
     * Receiver whose completion state this result updates.
     */
    private final OemSetupReceiver argument;
    /**
     * Passed unchanged to the retry listener.
     */
    private final DataMapProvider target;

    public OemSetupDataItemCallback(OemSetupReceiver oemSetupReceiver, DataMapProvider dataMapProvider) {
        this.argument = oemSetupReceiver;
        this.target = dataMapProvider;
    }

    @Override
    public final void onResult(Result apiResult) {
        OemSetupReceiver oemSetupReceiver = this.argument;
        LogUtil.debugLoggable("OemSetup", "PUT DATA REQUEST RESULT");
        Status status6 = apiResult.getStatus();
        // The failure path returns early, so dataItemReceived keeps its value and checkCompletion
        // is not called. Codes other than 8 get no retry.
        if (!status6.isSuccess()) {
            LogUtil.warn("OemSetup", "unable to write data item: ".concat(String.valueOf(String.valueOf(status6))));
            if (status6.getStatusCode() == 8) {
                LogUtil.debugLoggable("OemSetup", "Registering retry callback");
                WearableHost.getSharedClient().registerConnectionCallbacks(new ConnectionRetryListener(oemSetupReceiver, this.target));
            }
            return;
        }
        LogUtil.debugLoggable("OemSetup", "successfully wrote data item");
        // The flag is set before checkCompletion so that the check sees this item as done.
        oemSetupReceiver.dataItemReceived = true;
        oemSetupReceiver.checkCompletion();
    }
}
