package unnamed;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.clockwork.home.remoteintent.OpenRemotePlayStoreService;
import com.google.android.gms.wearable.DataMap;

/**
 * Result of sending the Play Store intent to the phone: the service shows the outcome, which also
 * stops it for this start id.
 */
public final class StopSelfCallback implements ResultCallback {
    private final OpenRemotePlayStoreService service;
    private final int startId;

    public StopSelfCallback(OpenRemotePlayStoreService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    @Override
    public final void onResult(DataMap result) {
        service.showStatus(true, startId);
    }

    @Override
    public final void onError(int errorCode) {
        service.showStatus(false, startId);
    }
}
