/*
 * Client-side binder proxy that asks a remote service to disable the weather app. Transaction 1
 * carries only the interface token, and the boolean reply is decoded before the reply parcel is
 * recycled.
 */
package com.google.android.wearable.libraries.weather;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class IDisableWeatherAppService$Stub$Proxy extends BaseProxy implements IDisableWeatherAppService {
    public IDisableWeatherAppService$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.wearable.libraries.weather.IDisableWeatherAppService");
    }

    public final boolean disableWeatherApp() throws RemoteException {
        Parcel transactAndReadException = transactAndReadException(1, obtainAndWriteInterfaceToken());
        boolean createBoolean = Codecs.createBoolean(transactAndReadException);
        transactAndReadException.recycle();
        return createBoolean;
    }
}
