/*
 * Opens a Play Store URL on paired nodes. onStartCommand releases the wakeful wake lock, requires
 * a non-empty URL extra and an enabled feature flag, then looks up the nodes with the subclass's
 * capability asynchronously. It passes the node set to openPlayStore. Every failure path calls
 * showStatus(false, startId). This class never calls stopSelf itself; the start id goes to the
 * subclass through showStatus and openPlayStore.
 */
package com.google.android.clockwork.common.remoteintent;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.internal.CapabilityApiImpl;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$CapabilityInfoImpl;
import com.google.android.gms.wearable.internal.CapabilityApiImpl$GetCapabilityResultImpl;

import java.util.Set;

public abstract class OpenRemotePlayStoreBaseService extends Service {
    /**
     * The capability name used to find nodes that can open the store.
     */
    protected abstract String getCapability();

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Receives the capability's node objects as they are, not their ids. The lookup callback only
     * calls this with a non-empty set.
     */
    protected abstract void openPlayStore(Set nodes, String playStoreUrl, int startId);

    @Override
    public final int onStartCommand(final Intent intent, int flags, final int startId) {
        super.onStartCommand(intent, flags, startId);
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        final String playStoreUrl = intent.getStringExtra("android.support.wearable.playstore.extra.PLAY_STORE_URL");
        // A null or empty URL is rejected before the feature flag is read.
        if(TextUtils.isEmpty(((CharSequence)playStoreUrl))) {
            Log.e("OpenRemotePlayStore", "Missing play store URL");
            this.showStatus(false, startId);
            return START_NOT_STICKY;
        }

        if(!((Boolean)GKeys.REMOTE_PLAY_STORE_3P_API_ENABLED.retrieve()).booleanValue()) {
            Log.e("OpenRemotePlayStore", "Third party remote play store api is not enabled");
            this.showStatus(false, startId);
            return START_NOT_STICKY;
        }

        // Runs after the lookup completes. A failed status or an empty node list reports failure.
        // Otherwise the nodes and the URL captured from the start intent go to openPlayStore.
        ResultCallback capabilityCallback = new ResultCallback() {
            @Override // com.google.android.gms.common.api.ResultCallback
            public final void onResult(Result result) {
                CapabilityApiImpl$GetCapabilityResultImpl capabilityResult = (CapabilityApiImpl$GetCapabilityResultImpl) result;
                if(!capabilityResult.status.isSuccess()) {
                    String status = String.valueOf(capabilityResult.status);
                    Log.e("OpenRemotePlayStore", new StringBuilder(String.valueOf(status).length() + 25).append("Failed to getCapability: ").append(status).toString());
                    OpenRemotePlayStoreBaseService.this.showStatus(false, startId);
                    return;
                }

                CapabilityApiImpl$CapabilityInfoImpl capability = (CapabilityApiImpl$CapabilityInfoImpl) capabilityResult.capability;
                if(capability.nodes == null || capability.nodes.isEmpty()) {
                    Log.e("OpenRemotePlayStore", "Unable to find any nodes implementing capability.");
                    OpenRemotePlayStoreBaseService.this.showStatus(false, startId);
                    return;
                }

                OpenRemotePlayStoreBaseService.this.openPlayStore(capability.nodes, playStoreUrl, startId);
            }
        };

        WearableHost.setCallback(CapabilityApiImpl.getCapability(WearableHost.getSharedClient(), this.getCapability(), 1), capabilityCallback);
        // Returns START_NOT_STICKY while the capability lookup completes asynchronously, so a
        // killed process is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    /**
     * Subclasses decide how a result is shown; every failure path in this class passes false.
     */
    protected abstract void showStatus(boolean success, int startId);
}
