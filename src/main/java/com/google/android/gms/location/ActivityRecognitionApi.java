/*
 * Deprecated static entry points. Each builds an ActivityUpdatesCall bound to
 * ActivityRecognition.API and returns the PendingResult of running it through the given client.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.internal.ActivityUpdatesCall;

@Deprecated
public final class ActivityRecognitionApi {
    /**
     * detectionIntervalMillis and the callback PendingIntent are passed to the call unchanged.
     */
    public static PendingResult requestActivityUpdates(GoogleApiClient client, long detectionIntervalMillis, PendingIntent callbackIntent) {
        return client.execute(ActivityUpdatesCall.request(ActivityRecognition.API, client, detectionIntervalMillis, callbackIntent));
    }

    public static PendingResult removeActivityUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        return client.execute(ActivityUpdatesCall.remove(ActivityRecognition.API, client, callbackIntent));
    }
}
