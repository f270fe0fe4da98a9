/*
 * Sends an activity recognition request to the location service under transaction code 70, writing
 * the request, the PendingIntent and a callback binder into one parcel. The task is not completed
 * in this method. The TaskCompletionSource is wrapped in a TaskResultHolder, which is wrapped in a
 * StatusCallback and handed to the service as a binder.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.internal.IGoogleLocationManagerService$Stub$Proxy;
import com.google.android.gms.location.internal.LocationClientImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ActivityRecognitionClient$$ExternalSyntheticLambda9 implements RemoteCall {
    public final ActivityRecognitionRequest f$0;
    public final PendingIntent f$1;

    public ActivityRecognitionClient$$ExternalSyntheticLambda9(ActivityRecognitionRequest activityRecognitionRequest, PendingIntent pendingIntent) {
        this.f$0 = activityRecognitionRequest;
        this.f$1 = pendingIntent;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object completionSource) throws RemoteException {
        ActivityRecognitionRequest activityRecognitionRequest = this.f$0;
        PendingIntent pendingIntent = this.f$1;
        BaseGmsClient locationClientImpl = (LocationClientImpl) client;
        // The holder is created before the connection check, but nothing is sent until
        // checkConnected and the PendingIntent check both pass.
        ActivityRecognitionClient$TaskResultHolder resultHolder = new ActivityRecognitionClient$TaskResultHolder((TaskCompletionSource) completionSource);
        locationClientImpl.checkConnected();
        // A null PendingIntent fails here with this message, before the service is reached.
        Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
        StatusCallback statusCallback = new StatusCallback(resultHolder);
        BaseProxy service = (IGoogleLocationManagerService$Stub$Proxy) locationClientImpl.getService();
        Parcel obtainAndWriteInterfaceToken = service.obtainAndWriteInterfaceToken();
        // Parcel contents are positional, so the request, the PendingIntent and the callback
        // binder must stay in this order to match what transaction 70 reads.
        Codecs.writeParcelable(obtainAndWriteInterfaceToken, activityRecognitionRequest);
        Codecs.writeParcelable(obtainAndWriteInterfaceToken, pendingIntent);
        Codecs.writeStrongBinder(obtainAndWriteInterfaceToken, statusCallback);
        service.transactAndReadExceptionReturnVoid(70, obtainAndWriteInterfaceToken);
    }
}
