/*
 * Reacts to changes of the phone switching status setting for its ConnectionSetupHelper and does
 * nothing until the helper's mode is cached. Status 6 reapplies the cached mode to the wearable
 * host. Status 10, when the mode is false and the API level is 33 or higher, sends a cancel-config
 * write through the wearable helper's GoogleApi using a Bluetooth LE client configuration. Any
 * other status is ignored. The handler is bound to the main looper, so callbacks run on the main
 * thread.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.wearable.ConnectionConfiguration;

final class PhoneSwitchingObserver extends ContentObserver {
    final ConnectionSetupHelper owner;

    @Override
    public final void onChange(boolean selfChange) {
        // Both onChange forms share one path; the uri argument plays no part in the decision.
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        int phoneSwitchingStatus = ConnectionSetupHelper.getPhoneSwitchingStatus(this.owner.context);
        LogUtil.debug("ConnectionSetupHelper", TimerEvent.appendInt(phoneSwitchingStatus, "phoneSwitchingStatus = "));
        Boolean bool = this.owner.cachedStatus;
        if (bool != null) {
            WearableHelper wearableHelper;
            // Example: status 6 with a cached mode of true on a primary instance sends config 1 to
            // the host.
            if (phoneSwitchingStatus == 6) {
                this.owner.applyPhoneSwitchingMode(bool.booleanValue());
            } else if (phoneSwitchingStatus == 10) {
                wearableHelper = this.owner.cancelHelper;
                // A true mode stops here. The cancel-config write below happens only for a false
                // mode.
                if (bool.booleanValue()) {
                    LogUtil.debug("ConnectionSetupHelper", "Alt mode not supported; returning.");
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    String str = "ConnectionSetupHelper";
                    // Rereads the setting through the wearable helper's context instead of reusing
                    // phoneSwitchingStatus, so the flag reflects the value at this moment.
                    boolean isMigrating = ConnectionSetupHelper.getPhoneSwitchingStatus((Context) wearableHelper.secondary) == 10;
                    LogUtil.debug(str, TimerEvent.appendBoolean(isMigrating, "cancelConfig.isMigrating = "));
                    ConnectionConfiguration config = ConnectionConfiguration.createBluetoothLEClientConfig(isMigrating);
                    LogUtil.debug(str, "Calling cancelConfig: config = ".concat(config.toString()));
                    Object obj = wearableHelper.primary;
                    TaskApiCall.Builder builder = TaskApiCall.builder();
                    builder.execute = new CancelRequest(config, 10);
                    builder.features = new Feature[]{WearableFeatures.CANCEL_CONFIG};
                    builder.methodKey = 24035;
                    ((GoogleApi) obj).doWrite(builder.build()).addOnCompleteListener(new TaskCompletionHandler(wearableHelper, 0));
                } else {
                    LogUtil.debug("ConnectionSetupHelper", "Not supported on this API version; returning.");
                }
            }
        }
    }

    public PhoneSwitchingObserver(ConnectionSetupHelper connectionSetupHelper) {
        super(new Handler(Looper.getMainLooper()));
        this.owner = connectionSetupHelper;
    }
}
