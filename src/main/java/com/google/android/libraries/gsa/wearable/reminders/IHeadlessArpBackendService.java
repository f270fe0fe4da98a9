/*
 * Asynchronous reminder operations of the headless backend; each delivers its result through the
 * callback interface passed in, not a return value.
 */
package com.google.android.libraries.gsa.wearable.reminders;

import android.os.IInterface;
import android.os.RemoteException;

public interface IHeadlessArpBackendService extends IInterface {
    void archiveReminderAsync(String reminderId, IArchiveReminderCallbackService callback) throws RemoteException;

    void getRemindersAsync(IGetRemindersCallbackService callback) throws RemoteException;

    void snoozeReminderAsync(String reminderId, ISnoozeReminderCallbackService callback) throws RemoteException;
}
