// Stand-in for the Play services wearable data layer's AncsApi: notifications relayed from an
// iOS phone. The phone's side plays none here, so listeners are never told; an action on a
// notification goes to the connected phone (internal.WatchDataLayer keeps it for the phone's side)
// and fails with "target node not connected" when there is none.
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.CompletedPendingResult;
import com.google.android.gms.wearable.internal.WatchDataLayer;

public interface AncsApi {
    /** Told of relayed notifications. */
    interface AncsListener {
        void onNotificationReceived(AncsNotification notification);
    }

    PendingResult<Status> doPositiveAction(GoogleApiClient client, int notificationId);

    PendingResult<Status> doNegativeAction(GoogleApiClient client, int notificationId);

    /** The watch-side form: the action goes to the connected phone. */
    final class Local implements AncsApi {
        @Override
        public PendingResult<Status> doPositiveAction(GoogleApiClient client, int notificationId) {
            return CompletedPendingResult.of(WatchDataLayer.get().ancsAction(notificationId, true));
        }

        @Override
        public PendingResult<Status> doNegativeAction(GoogleApiClient client, int notificationId) {
            return CompletedPendingResult.of(WatchDataLayer.get().ancsAction(notificationId, false));
        }
    }
}
