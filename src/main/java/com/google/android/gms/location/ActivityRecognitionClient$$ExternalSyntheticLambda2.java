/*
 * Sends a stored PendingIntent to the location service under transaction code 6. When that call
 * returns without an exception, it completes the caller's task with a null result. The
 * PendingIntent is captured at construction, and accept receives the connected client and the
 * TaskCompletionSource.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.internal.IGoogleLocationManagerService$Stub$Proxy;
import com.google.android.gms.location.internal.LocationClientImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ActivityRecognitionClient$$ExternalSyntheticLambda2 implements RemoteCall {
    public final PendingIntent f$0;

    public ActivityRecognitionClient$$ExternalSyntheticLambda2(PendingIntent pendingIntent) {
        this.f$0 = pendingIntent;
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object completionSource) throws RemoteException {
        PendingIntent pendingIntent = this.f$0;
        BaseGmsClient locationClientImpl = (LocationClientImpl) client;
        // The connection check and the null check both run before any parcel is built, so a
        // disconnected client or a null intent fails before the transaction.
        locationClientImpl.checkConnected();
        Preconditions.checkNotNull(pendingIntent);
        BaseProxy service = (IGoogleLocationManagerService$Stub$Proxy) locationClientImpl.getService();
        Parcel obtainAndWriteInterfaceToken = service.obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(obtainAndWriteInterfaceToken, pendingIntent);
        // An exception reported by the service is rethrown here, so the task's result is set only
        // after the transaction succeeds.
        service.transactAndReadExceptionReturnVoid(6, obtainAndWriteInterfaceToken);
        ((TaskCompletionSource) completionSource).setResult(null);
    }
}
