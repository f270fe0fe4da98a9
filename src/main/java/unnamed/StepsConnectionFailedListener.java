/*
 * A single shared listener, reached through INSTANCE because the constructor is private. It logs a
 * failed steps connection with the ConnectionResult's string form and takes no other action.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class StepsConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    public static final StepsConnectionFailedListener INSTANCE = new StepsConnectionFailedListener();

    private StepsConnectionFailedListener() {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        LogUtil.error("StepsProvider", "Connection failed. Cause: ".concat(String.valueOf(result)));
    }
}
