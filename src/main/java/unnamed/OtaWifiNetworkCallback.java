/*
 * Reacts to network changes. Each time a network becomes available, it reopens the system update
 * settings with a retry-download extra; a lost network is only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

public final class OtaWifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    final WifiHelper helper;

    public OtaWifiNetworkCallback(WifiHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onAvailable(Network network) {
        LogUtil.debugLoggable("IosWifiHelper", "Connection available.");
        Intent extras = new Intent("android.settings.SYSTEM_UPDATE_SETTINGS").putExtra("com.google.android.clockwork.RETRY_DOWNLOAD", true);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(helper.context instanceof Activity)) {
            extras.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        helper.context.startActivity(extras);
    }

    @Override
    public final void onLost(Network network) {
        LogUtil.debugLoggable("IosWifiHelper", "Connection lost.");
    }
}
