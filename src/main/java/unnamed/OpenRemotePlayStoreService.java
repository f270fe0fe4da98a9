/*
 * Opens a Play Store URL on other nodes. onStartCommand needs a non-empty URL extra and an enabled
 * feature flag, and calls finish with false if either is missing. Otherwise it looks up nodes with
 * the subclass's capability and hands the result to PlayStoreCapabilityCallback, which calls
 * openOnNodes or finish. Subclasses supply the capability name, the opening step for each node and
 * the finishing step.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.wearable.Wearable;
import com.google.common.base.Preconditions;
import java.util.Set;

public abstract class OpenRemotePlayStoreService extends Service {

    @Override
    public final int onStartCommand(Intent intent, int n, int n2) {
        super.onStartCommand(intent, n, n2);
        Preconditions.checkNotNull(intent);
        String playStoreUrl = intent.getStringExtra("android.support.wearable.playstore.extra.PLAY_STORE_URL");
        if (TextUtils.isEmpty((CharSequence)playStoreUrl)) {
            Log.e("OpenRemotePlayStore", "Missing play store URL");
            this.finish(false, n2);
            return Service.START_NOT_STICKY;
        }
        if (!(Boolean)WearFlags.remotePlayStore3pApiEnabled.get()) {
            Log.e("OpenRemotePlayStore", "Third party remote play store api is not enabled");
            this.finish(false, n2);
            return Service.START_NOT_STICKY;
        }
        PlayStoreCapabilityCallback playStoreCapabilityCallback = new PlayStoreCapabilityCallback(this, n2, playStoreUrl);
        String string = this.getCapabilityName();
        WearableHost.setCallback(Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), string, 1), playStoreCapabilityCallback);
        // Not sticky even while the lookup is pending, so a request lost with the process is not
        // retried.
        return Service.START_NOT_STICKY;
    }

    protected abstract String getCapabilityName();

    protected abstract void openOnNodes(Set set, String string, int n);

    protected abstract void finish(boolean z, int n);

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
