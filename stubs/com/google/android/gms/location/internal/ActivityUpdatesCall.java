// Stand-in for the Play services location API's activity-update calls made through a
// GoogleApiClient: request or remove activity recognition updates for a PendingIntent on the
// location service. No location service exists here, so the client is never connected and each
// call fails with the client's error.
package com.google.android.gms.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.ActivityRecognitionRequest;

public class ActivityUpdatesCall extends BaseImplementation.ApiMethodImpl<Status, LocationClientImpl> {
    private final boolean remove;
    private final long detectionIntervalMillis;
    private final PendingIntent callbackIntent;

    private ActivityUpdatesCall(Api<?> api, GoogleApiClient client, boolean remove, long detectionIntervalMillis,
            PendingIntent callbackIntent) {
        super(api, client);
        this.remove = remove;
        this.detectionIntervalMillis = detectionIntervalMillis;
        this.callbackIntent = callbackIntent;
    }

    /** Requests updates at the given interval, delivered to the PendingIntent. */
    public static ActivityUpdatesCall request(Api<?> api, GoogleApiClient client, long detectionIntervalMillis,
            PendingIntent callbackIntent) {
        return new ActivityUpdatesCall(api, client, false, detectionIntervalMillis, callbackIntent);
    }

    /** Removes the updates requested for the PendingIntent. */
    public static ActivityUpdatesCall remove(Api<?> api, GoogleApiClient client, PendingIntent callbackIntent) {
        return new ActivityUpdatesCall(api, client, true, 0L, callbackIntent);
    }

    @Override
    protected void doExecute(LocationClientImpl client) throws RemoteException {
        client.checkConnected();
        IGoogleLocationManagerService$Stub$Proxy service = client.getService();
        if (remove) {
            service.removeActivityUpdates(callbackIntent);
        } else {
            service.requestActivityUpdates(new ActivityRecognitionRequest(detectionIntervalMillis, true, null, null,
                    null, false, null, 0L, null), callbackIntent);
        }
        setResult(Status.RESULT_SUCCESS);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
