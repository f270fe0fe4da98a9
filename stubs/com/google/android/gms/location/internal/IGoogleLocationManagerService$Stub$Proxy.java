// Stand-in for the Play services location service's binder client: the calls the location
// clients make on the service. No location service exists on these machines, so a proxy is only
// made for a bound service, which never happens here.
package com.google.android.gms.location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class IGoogleLocationManagerService$Stub$Proxy extends BaseProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    /** The transaction this stand-in sends a location request update with. */
    static final int TRANSACTION_UPDATE_LOCATION_REQUEST = 59;

    public IGoogleLocationManagerService$Stub$Proxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    /** Sends one add or remove of a location request to the service. */
    public void updateLocationRequest(LocationRequestUpdateData data) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, data);
        transactAndReadExceptionReturnVoid(TRANSACTION_UPDATE_LOCATION_REQUEST, parcel);
    }
}
