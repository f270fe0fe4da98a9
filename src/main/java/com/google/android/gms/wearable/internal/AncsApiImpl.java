/*
 * Queues the negative-action call for one notification id on the client and hands back its pending
 * Status result.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class AncsApiImpl {
    public static final PendingResult doNegativeAction(GoogleApiClient api, int notificationId) {
        return api.enqueue(new AncsApiImpl$4(api, notificationId));
    }
}
