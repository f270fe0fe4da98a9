/*
 * Handles requests to check, set or prompt for the cloud sync opt-in, one intent at a time on the
 * IntentService worker thread. The action comes from the integer extra cloud_sync_opt_in_action,
 * which defaults to 3. onCreate obtains the API client and the store that supplies the Bluetooth
 * mode, and onDestroy hands the client back to CloudSyncModule. Each handled intent connects the
 * client with a blocking call, issues its requests with await, and disconnects in a finally block.
 * Depending on the checks, the service registers CloudSyncOptInController as a listener, opens the
 * opt-in settings screen, writes the opt-in value, or disables its own component.
 */
package com.google.android.clockwork.home.cloudsync;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import unnamed.BooleanRequest;
import unnamed.CloudSyncModule;
import unnamed.CloudSyncOptInController;
import unnamed.DeprecatedBooleanResult;
import unnamed.EnabledResult;
import unnamed.LogUtil;
import unnamed.SettingsIntents;
import unnamed.SimpleRequest;
import unnamed.SimpleRequestB;

/** Cloud sync opt in/out entry service. */
public class CloudSyncOptInService extends IntentService {
    /**
     * Created in onCreate and released in onDestroy; connected only for the span of one
     * onHandleIntent call.
     */
    private GoogleApiClient apiClient;
    /**
     * Only its Bluetooth mode is read, and only on the type 3 path.
     */
    private BluetoothModeProvider optInStore;

    public CloudSyncOptInService() {
        super("CloudSyncOptInService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        apiClient = CloudSyncModule.getInstance(this).newApiClient(this);
        optInStore = (BluetoothModeProvider) BluetoothModeManager.LOG.get(this);
        // With redelivery on, if the process dies before onHandleIntent returns, the system
        // restarts the service and delivers the intent again.
        setIntentRedelivery(true);
    }

    @Override
    public final void onDestroy() {
        CloudSyncModule.getInstance(this).releaseApiClient(apiClient);

        super.onDestroy();
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        // Blocking connect of the API client; it must not run on the UI thread.
        ConnectionResult connectionResult = apiClient.blockingConnect();
        // A failed connection ends the request without a disconnect call, since the try/finally
        // starts only after this check.
        if (!connectionResult.isSuccess()) {
            LogUtil.warn(
                    "CloudSyncOptIn", "Failed to connect, result=" + connectionResult.toString());
            return;
        }

        try {
            // An intent without the extra gets 3 and so runs the status-check path.
            int type = intent.getIntExtra("cloud_sync_opt_in_action", 3);
            if (type == 3) {
                boolean isWifiSupport =
                        getPackageManager().hasSystemFeature("android.hardware.wifi");
                int bluetoothMode = optInStore.getBluetoothMode();
                // No Wi-Fi, or mode 2, means opt-in does not apply and the service disables
                // itself. Mode 0 registers the controller instead of prompting, and any other mode
                // prompts only when not opted in. For example, with Wi-Fi present, mode 1 and
                // isOptedIn false, the settings screen opens.
                if (isWifiSupport && bluetoothMode != 2) {
                    if (bluetoothMode == 0) {
                        CloudSyncOptInController controller =
                                (CloudSyncOptInController) CloudSyncOptInController.PROVIDER.get(this);
                        // The lock makes the null check and registration one step, so concurrent
                        // callers register the controller once; a non-null context marks it as
                        // registered, and disableService undoes both under the same lock.
                        synchronized (controller.lock) {
                            if (controller.context == null) {
                                controller.context = getApplicationContext();
                                controller.listener.addListener(controller);
                            }
                        }
                        return;
                    }

                    if (isOptedIn()) {
                        LogUtil.verbose("CloudSyncOptIn", "Opt in is already done.");
                        disableService();
                        return;
                    }

                    openOptInSettings();
                    return;
                } else {
                    LogUtil.verboseFormat(
                            "CloudSyncOptIn",
                            "Opt in not applicable: %s %s",
                            Boolean.valueOf(isWifiSupport),
                            bluetoothMode);
                    disableService();
                    return;
                }
            }

            if (type == 1) {
                setCloudSyncOptIn(true /* new_value */);
                return;
            }
            if (type == 2) {
                setCloudSyncOptIn(false /* new_value */);
                return;
            }
            // Opt-out is written unless the opt-in reads as enabled; a failed read makes isOptedIn
            // return false, so opt-out is written then too.
            if (type == 5) {
                if (isOptedIn()) {
                    LogUtil.info("CloudSyncOptIn", "Skipping. Opt in is already done.");
                } else {
                    setCloudSyncOptIn(false /* new_value */);
                }
                return;
            }
            // Reads the opt-in result and, when it is enabled, reads the cloud sync setting; only
            // an enabled opt-in with the setting off opens the settings screen. Any failed status
            // logs a warning and stops.
            if (type == 4) {
                DeprecatedBooleanResult getOptInResult =
                        (DeprecatedBooleanResult)
                                apiClient.enqueue(new SimpleRequestB(apiClient)).await();
                if (!getOptInResult.status.isSuccess()) {
                    LogUtil.warn(
                            "CloudSyncOptIn",
                            getString(R.string.cloud_sync_opt_in_error)
                                    + ", status: "
                                    + getOptInResult.status);
                    return;
                }

                if (getOptInResult.enabled) {
                    EnabledResult getCloudSyncSettingResult =
                            (EnabledResult)
                                    apiClient.enqueue(new SimpleRequest(apiClient)).await();
                    if (!getCloudSyncSettingResult.status.isSuccess()) {
                        LogUtil.warn(
                                "CloudSyncOptIn",
                                getString(R.string.cloud_sync_opt_in_error)
                                        + ", status: "
                                        + getCloudSyncSettingResult.status);
                        return;
                    }

                    LogUtil.verboseFormat(
                            "CloudSyncOptIn",
                            "CloudSyncSetting: %s",
                            Boolean.valueOf(getCloudSyncSettingResult.enabled));

                    if (!getCloudSyncSettingResult.enabled) {
                        openOptInSettings();
                    }
                } else {
                    LogUtil.verbose("CloudSyncOptIn", "Opt in/out is not done yet.");
                }
            } else {
                LogUtil.warn("CloudSyncOptIn", "type unrecognized");
            }
        } finally {
            // Runs on every path after a successful connect, including the early returns above.
            apiClient.disconnect();
        }
    }

    /**
     * Unregisters the controller if it is registered, then marks this component disabled without
     * killing the app.
     */
    private void disableService() {
        CloudSyncOptInController controller =
                (CloudSyncOptInController) CloudSyncOptInController.PROVIDER.get(this);
        synchronized (controller.lock) {
            if (controller.context != null) {
                controller.listener.removeListener(controller);
                controller.context = null;
            }
        }
        LogUtil.info("CloudSyncOptIn", "Disabling CloudSyncOptInService");
        getPackageManager()
                .setComponentEnabledSetting(
                        new ComponentName(this, getClass()),
                        2, // COMPONENT_ENABLED_STATE_DISABLED
                        1 /* PackageManager.DONT_KILL_APP */);
    }

    /**
     * A failed read is logged and counted as not opted in.
     */
    private boolean isOptedIn() {
        LogUtil.info("CloudSyncOptIn", "Checking if cloud sync opting in/out is done.");
        DeprecatedBooleanResult getOptInResult =
                (DeprecatedBooleanResult)
                        apiClient.enqueue(new SimpleRequestB(apiClient)).await();
        if (!getOptInResult.status.isSuccess()) {
            LogUtil.error(
                    "CloudSyncOptIn",
                    "Encountered error when reading opt_in status: "
                            + String.valueOf(getOptInResult.status));
            return false;
        }

        return getOptInResult.enabled;
    }

    /**
     * NEW_TASK is set because the activity is started from the application context rather than
     * from an activity.
     */
    private void openOptInSettings() {
        ComponentName comp = SettingsIntents.cloudSyncOptInSettingsActivity;
        Intent optInIntent = new Intent().setComponent(comp);
        optInIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(optInIntent);
    }

    /**
     * Success or failure is only logged, not returned, so callers cannot tell which happened.
     */
    private void setCloudSyncOptIn(boolean newValue) {
        LogUtil.info("CloudSyncOptIn", "opt ".concat(true != newValue ? "out" : "in"));
        BooleanRequest request = new BooleanRequest(apiClient, newValue);

        Status status = (Status) apiClient.enqueue(request).await();
        if (!status.isSuccess()) {
            LogUtil.warn(
                    "CloudSyncOptIn",
                    getString(R.string.cloud_sync_opt_in_error) + ", status: " + status.toString());
            return;
        }
        LogUtil.info(
                "CloudSyncOptIn",
                newValue
                        ? getString(R.string.cloud_sync_opt_in_succeeded)
                        : getString(R.string.cloud_sync_opt_out_succeeded));
    }
}
