/*
 * Base for services that open a Play Store URL on another device. It checks for a URL in the start
 * intent and checks the feature flag, then looks up the nodes that have the subclass's capability
 * and passes the node set and URL to openPlayStore. Sending the request and reporting the outcome
 * are left to subclasses through openPlayStore and showStatus. Every failure found here calls
 * showStatus(false, startId).
 */
package com.google.android.clockwork.remoteintent;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;

import java.util.Set;

/**
 * A base class for starting a play store on a remote device.
 */
public abstract class OpenRemotePlayStoreBaseService extends Service {
    public OpenRemotePlayStoreBaseService() {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        // Releases the wakeful-broadcast wake lock before any check, so early returns do not keep
        // it held.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        final String stringExtra = intent.getStringExtra("android.support.wearable.playstore.extra.PLAY_STORE_URL");
        final int result = Service.START_NOT_STICKY;

        // isEmpty covers both a missing extra and an empty string.
        if (TextUtils.isEmpty(stringExtra)) {
            Log.e("OpenRemotePlayStore", "Missing play store URL");
            showStatus(false, startId);
            return result;
        }
        // Checked after the URL, so a request without a URL reports that error even when the API
        // is off.
        if (!((Boolean) GKeys.REMOTE_PLAY_STORE_3P_API_ENABLED.retrieve()).booleanValue()) {
            Log.e("OpenRemotePlayStore", "Third party remote play store api is not enabled");
            showStatus(false, startId);
            return result;
        }
        com.google.android.gms.common.api.ResultCallback callback = new com.google.android.gms.common.api.ResultCallback() {
            public final void onResult(Result result) {
                CapabilityApi.GetCapabilityResult capabilityResult = (CapabilityApi.GetCapabilityResult) result;
                if (!capabilityResult.getStatus().isSuccess()) {
                    String statusStr = String.valueOf(capabilityResult.getStatus());
                    Log.e("OpenRemotePlayStore", new StringBuilder(statusStr.length() + 25).append("Failed to getCapability: ").append(statusStr).toString());
                    showStatus(false, startId);
                    return;
                }
                CapabilityInfo capabilityInfo = capabilityResult.getCapability();
                // A null or empty node set ends the request as a failure instead of calling
                // openPlayStore with no targets.
                if (capabilityInfo.getNodes() == null || capabilityInfo.getNodes().isEmpty()) {
                    Log.e("OpenRemotePlayStore", "Unable to find any nodes implementing capability.");
                    showStatus(false, startId);
                    return;
                }
                // The node set is passed on unchanged. Reporting success and stopping the service
                // are up to openPlayStore.
                openPlayStore(capabilityInfo.getNodes(), stringExtra, startId);
            }
        };
        WearableHost.setCallback(Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), getCapability(), 1), callback);
        // START_NOT_STICKY while the capability lookup is pending, so a killed process is not
        // restarted with a null intent; the callback reports the outcome later.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns the capability used to determine which nodes will be messaged to start a remote play
     * store.
     */
    public abstract String getCapability();

    /**
     * Called with false for each failure found here, always with the startId of the request being
     * handled.
     */
    public abstract void showStatus(boolean success, int startId);

    /**
     * Called from the capability callback with a non-empty node set and a non-empty URL.
     */
    public abstract void openPlayStore(Set nodes, String playStoreUrl,
            int startId);
}
