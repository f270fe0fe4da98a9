/*
 * Logs the steps client's connection state; it changes no state and does not reconnect.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

final class StepsConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks {
    public StepsConnectionCallbacks() {
    }

    @Override
    public final void onConnected(Bundle hint) {
        LogUtil.debugLoggable("StepsProvider", "GoogleApiClient connected!");
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Causes 2 and 1 are logged as network lost and service disconnected; any other cause is
        // not logged.
        if (cause == 2) {
            LogUtil.error("StepsProvider", "Connection lost. Cause: Network lost.");
        } else if (cause == 1) {
            LogUtil.error("StepsProvider", "Connection lost. Cause: Service Disconnected.");
        }
    }
}
