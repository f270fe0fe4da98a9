/*
 * Binder interface whose one call asks to disable the weather app and returns a boolean.
 */
package com.google.android.wearable.libraries.weather;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDisableWeatherAppService extends IInterface {
    boolean disableWeatherApp() throws RemoteException;
}
