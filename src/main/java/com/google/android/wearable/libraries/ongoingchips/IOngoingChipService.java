/*
 * Binder interface through which a caller package posts, updates or removes chips, each named by a
 * chip ID.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOngoingChipService extends IInterface {
    void postOrUpdateChip(String callerPackageName, String chipId, OngoingChip chip) throws  RemoteException ;
    void removeChip(String callerPackageName, String chipId) throws  RemoteException ;
}
