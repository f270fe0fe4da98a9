/*
 * Receives the outcome of a snooze request over Binder and forwards it to an AsyncReplyCallback.
 * Transaction 1 reports success, and transaction 2 carries an int failure code passed through
 * unchanged.
 */
package com.google.android.libraries.gsa.wearable.reminders;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.reminders.AsyncReplyCallback;

public final class ISnoozeReminderCallbackService$Stub extends BaseStub implements IInterface {
    /**
     * Set by the one-argument constructor; with the no-argument one it stays null and codes 1 and
     * 2 would dereference it.
     */
    private AsyncReplyCallback callback;

    public ISnoozeReminderCallbackService$Stub() {
        super("com.google.android.libraries.gsa.wearable.reminders.ISnoozeReminderCallbackService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        switch (code) {
            case 1:
                this.callback.sendSuccess();
                break;
            case 2:
                this.callback.sendFailure(in.readInt());
                break;
            // Unknown codes return false without writing to out.
            default:
                return false;
        }
        out.writeNoException();
        return true;
    }

    public ISnoozeReminderCallbackService$Stub(AsyncReplyCallback callback) {
        this();
        this.callback = callback;
    }
}
