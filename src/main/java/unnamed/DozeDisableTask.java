/*
 * Applies a doze-disable setting in the background. It first starts the settings service with a
 * configure-doze intent. It then waits for the local node and writes the same flag as an urgent
 * data item under that node's always-on settings path. If the node lookup fails, only an error is
 * logged, and the service intent has already been sent.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.wearable.DataMap;

import android.content.Context;

import com.google.android.gms.wearable.internal.NodeParcelable;

public final class DozeDisableTask extends NamedRunnable {
    final Context context;
    final boolean disableDoze;

    public DozeDisableTask(Context context, boolean bl) {
        super("SetDozeDisabled");
        this.context = context;
        this.disableDoze = bl;
    }

    @Override
    public final void run() {
        // The service intent is sent before and regardless of the node lookup, so the local
        // setting is applied even when syncing the data item fails.
        this.context.startService(SettingsIntents.createConfigureDozeIntent(this.disableDoze));
        ResultHolder resultHolder = (ResultHolder)WearableHost.await(Wearable.NodeApi.getLocalNode(WearableHost.getSharedClient()));
        if (resultHolder.status.isSuccess()) {
            WearableHelper wearableHelper = WearableHelper.create(SettingsUris.getAlwaysOnPath(((NodeParcelable)resultHolder.payload).id));
            wearableHelper.setUrgent();
            Object primary = wearableHelper.primary;
            boolean bl = this.disableDoze;
            ((DataMap)primary).putBoolean("settings.DISABLE_DOZE", bl);
            WearableHost.await(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), wearableHelper.asPutDataRequest()));
            return;
        }
        LogUtil.error("DozeUpgrader", "Fail to get local node, status=".concat(String.valueOf(String.valueOf(resultHolder.status))));
    }
}
