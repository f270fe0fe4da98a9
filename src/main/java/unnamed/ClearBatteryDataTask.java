package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;

/**
 * ClearBatteryDataBroadcastReceiver's work: on a power connected or disconnected intent it requests
 * the battery data sync path. Split from CheckOffBodyTimeoutTask, where it was the default kind.
 */
public final class ClearBatteryDataTask implements Runnable {
    public final Object target;

    public ClearBatteryDataTask(Intent target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Only power-connected and power-disconnected intents are accepted. A null target
        // or any other action is logged and ignored.
        if (this.target == null || !("android.intent.action.ACTION_POWER_CONNECTED".equals(((Intent) this.target).getAction()) || "android.intent.action.ACTION_POWER_DISCONNECTED".equals(((Intent) this.target).getAction()))) {
            // 53 is only the starting capacity.
            LogUtil.warn("ClearBatteryDataBRcvr", new StringBuilder(String.valueOf(this.target).length() + 53).append("Invalid intent started ClearBatteryDataBroadcastReceiver: ").append(String.valueOf(this.target)).toString());
            return;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.authority("local");
        builder.scheme("wear");
        builder.path(BatteryPaths.BATTERY_SIPPERS_PATH);
        Uri build = builder.build();
        // The result is consumed unchecked, as the other battery data receivers do.
        WearableHost.consumeUnchecked(Wearable.DataApi.deleteDataItems(WearableHost.getSharedClient(), build));
        return;
    }
}
