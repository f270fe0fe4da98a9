/*
 * An IntentService that, for each intent on its worker thread, connects a Wearable API client and
 * advertises the local "supports_cloudsync" capability when the device has Wi-Fi and is not a
 * local-edition device. The client is borrowed from WearableHost in onCreate and returned in
 * onDestroy. Each intent connects it with a blocking call and disconnects it in a finally block.
 * Intent redelivery is on, so an intent still being handled when the process dies is delivered
 * again.
 */
package com.google.android.clockwork.home.cloudsync;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.CapabilityApi;

import com.google.android.gms.wearable.Wearable;

/**
 * Sets up capability for supporting cloud sync.
 */
public class CloudSyncCapabilityService extends IntentService {
    private static final String TAG = "CloudSyncCapability";
    private static final String CLOUDSYNC_CAPABILITY = "supports_cloudsync";

    private GoogleApiClient client;
    private FeatureManager featureManager;

    /**
     * Constructor for system construction
     */
    public CloudSyncCapabilityService() {
        super("CloudSyncCapabilityService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        client = WearableHost.getInstance(this)
                .createDefaultClient(this);
        featureManager = (FeatureManager) FeatureManager.INSTANCE.get(this);
        // Makes the system restart the service and deliver the pending intent again if the process
        // is killed before onHandleIntent returns.
        setIntentRedelivery(true);
    }

    @Override
    public void onDestroy() {
        WearableHost.getInstance(this).returnClient(client);
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This blocks the worker thread. When the connection fails, the method returns before the
        // try, so the finally block's disconnect does not run.
        ConnectionResult result = client.blockingConnect();
        if (!result.isSuccess()) {
            Log.w(TAG, "Failed to connect, result=" + result);
            return;
        }
        try {
            // If either check fails, no capability is added, but the client is still disconnected
            // in the finally block.
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_WIFI) && !featureManager
                    .isLocalEditionDevice()) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    String valueOf = String.valueOf(CLOUDSYNC_CAPABILITY);
                    Log.v(TAG, valueOf.length() != 0 ? "addLocalCapability: ".concat(valueOf)
                            : new String("addLocalCapability: "));
                }
                CapabilityApi.AddLocalCapabilityResult awaitForResultSyncCloudsync =
                        (CapabilityApi.AddLocalCapabilityResult) WearableHost.await(
                                Wearable.CapabilityApi.addLocalCapability(client, CLOUDSYNC_CAPABILITY));
                // A failed add is only logged; the intent then finishes without a retry.
                if (!awaitForResultSyncCloudsync.mStatus.isSuccess()) {
                    String valueOf2 = String.valueOf(awaitForResultSyncCloudsync.mStatus);
                    // The extra 27 in the capacity is the 25 characters of "Failed to add
                    // capability " plus the 2 of ": ".
                    Log.e(TAG, new StringBuilder(String.valueOf(CLOUDSYNC_CAPABILITY).length() + 27
                            + String.valueOf(valueOf2).length()).append("Failed to add capability ")
                            .append(CLOUDSYNC_CAPABILITY).append(": ").append(valueOf2).toString());
                } else if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, CLOUDSYNC_CAPABILITY.concat(" is added as a new capability"));
                }
            }
        } finally {
            // Disconnects on every path past a successful connect, including when an exception is
            // thrown inside the try.
            client.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No communication through binders.
        return null;
    }
}
