// Stand-in for the Play services location service's binder client: the calls the location
// clients make on the service (here the in-process PlatformLocationService).
package com.google.android.gms.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;
import com.google.android.gms.location.ActivityRecognitionRequest;

public class IGoogleLocationManagerService$Stub$Proxy extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    /** The transaction this stand-in sends a location request update with. */
    static final int TRANSACTION_UPDATE_LOCATION_REQUEST = 59;
    /** The transactions the project's activity recognition client sends (removal, request). */
    static final int TRANSACTION_REMOVE_ACTIVITY_UPDATES = 6;
    static final int TRANSACTION_REQUEST_ACTIVITY_UPDATES = 70;

    public IGoogleLocationManagerService$Stub$Proxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    /** Sends one add or remove of a location request to the service. */
    public void updateLocationRequest(LocationRequestUpdateData data) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, data);
        transactAndReadExceptionReturnVoid(TRANSACTION_UPDATE_LOCATION_REQUEST, parcel);
    }

    /** Stops the activity updates sent to the PendingIntent. */
    public void removeActivityUpdates(PendingIntent callbackIntent) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, callbackIntent);
        transactAndReadExceptionReturnVoid(TRANSACTION_REMOVE_ACTIVITY_UPDATES, parcel);
    }

    /** Starts the activity updates of the request, sent to the PendingIntent; no status callback. */
    public void requestActivityUpdates(ActivityRecognitionRequest request, PendingIntent callbackIntent) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, request);
        Codecs.writeParcelable(parcel, callbackIntent);
        Codecs.writeStrongBinder(parcel, null);
        transactAndReadExceptionReturnVoid(TRANSACTION_REQUEST_ACTIVITY_UPDATES, parcel);
    }
}
