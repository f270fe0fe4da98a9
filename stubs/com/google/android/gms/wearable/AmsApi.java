// Stand-in for the Play services wearable data layer's AmsApi: media state relayed from an iOS
// phone. The phone's side plays no media here, so no update arrives and remote commands fail
// with "target node not connected".
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CompletedPendingResult;

public interface AmsApi {
    /** Told of relayed media updates; does nothing unless overridden (either form). */
    interface AmsListener {
        default void onEntityUpdate(AmsEntityUpdate update) {
            if (update instanceof com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable) {
                onEntityUpdate$ar$class_merging((com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable) update);
            }
        }

        /** The same call for listeners that take the update as its parcel. */
        default void onEntityUpdate$ar$class_merging(com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable update) {}
    }

    /** Sends a media remote command (play, pause, next...) to the phone's player. */
    PendingResult<Status> sendRemoteCommand(GoogleApiClient client, byte commandId);

    /** The watch-side form: no phone to send to. */
    final class Local implements AmsApi {
        @Override
        public PendingResult<Status> sendRemoteCommand(GoogleApiClient client, byte commandId) {
            return CompletedPendingResult.of(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED));
        }
    }
}
