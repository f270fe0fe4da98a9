// Stand-in for the Play services wearable data layer's AncsApi: notifications relayed from an
// iOS phone. No phone is connected here: listeners are kept but never told, and actions on a
// notification fail with "target node not connected".
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CompletedPendingResult;

public interface AncsApi {
    /** Told of relayed notifications. */
    interface AncsListener {
        void onNotificationReceived(AncsNotification notification);
    }

    PendingResult<Status> doPositiveAction(GoogleApiClient client, int notificationId);

    PendingResult<Status> doNegativeAction(GoogleApiClient client, int notificationId);

    /** The watch-side form: no phone to act on. */
    final class Local implements AncsApi {
        @Override
        public PendingResult<Status> doPositiveAction(GoogleApiClient client, int notificationId) {
            return CompletedPendingResult.of(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED));
        }

        @Override
        public PendingResult<Status> doNegativeAction(GoogleApiClient client, int notificationId) {
            return CompletedPendingResult.of(new Status(WearableStatusCodes.TARGET_NODE_NOT_CONNECTED));
        }
    }
}
