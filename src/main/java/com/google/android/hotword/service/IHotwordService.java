/*
 * Binder interface for a hotword service that requests detection with a string and flag, or
 * reports whether the service is running.
 */
package com.google.android.hotword.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IHotwordService extends IInterface
{
    public void requestHotwordDetection(final String s, final boolean b) throws RemoteException;
    
    public boolean isHotwordServiceRunning() throws RemoteException;
}
