/*
 * Client-side Binder proxy that marshals reminder requests to a remote IHeadlessArpBackendService.
 * Each method writes the interface token, then any reminder id, then the callback binder. It sends
 * the parcel under a fixed transaction code: 4 for get, 5 for archive, 6 for snooze. Results come
 * later through the callback's own stub, not as return values.
 */
package com.google.android.libraries.gsa.wearable.reminders;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class IHeadlessArpBackendService$Stub$Proxy extends BaseProxy implements IHeadlessArpBackendService {
    /**
     * remote is the target service's binder; the descriptor string is written as the interface
     * token of every call.
     */
    public IHeadlessArpBackendService$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.libraries.gsa.wearable.reminders.IHeadlessArpBackendService");
    }

    @Override
    public final void getRemindersAsync(IGetRemindersCallbackService callback) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(data, callback);
        // Code 4 and the parcel layout must match what the service side reads; nothing is returned
        // here.
        transactAndReadExceptionReturnVoid(4, data);
    }

    @Override
    public final void archiveReminderAsync(String reminderId, IArchiveReminderCallbackService callback) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The id is written before the callback binder, so the receiving side must read them in
        // that order.
        data.writeString(reminderId);
        Codecs.writeStrongBinder(data, callback);
        transactAndReadExceptionReturnVoid(5, data);
    }

    @Override
    public final void snoozeReminderAsync(String reminderId, ISnoozeReminderCallbackService callback) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(reminderId);
        Codecs.writeStrongBinder(data, callback);
        transactAndReadExceptionReturnVoid(6, data);
    }
}
