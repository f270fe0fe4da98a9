/*
 * Receives binder transactions for the archive reminder callback descriptor and forwards each
 * handled one to the stored AsyncReplyCallback. A reply without an exception is written only after
 * that forwarding succeeds.
 */
package com.google.android.libraries.gsa.wearable.reminders;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.home.reminders.AsyncReplyCallback;

public final class IArchiveReminderCallbackService$Stub extends BaseStub implements IInterface {
  private AsyncReplyCallback callback;

  /**
   * Leaves callback null. The one-argument constructor calls this for the descriptor and then sets
   * it.
   */
  public IArchiveReminderCallbackService$Stub() {
    super("com.google.android.libraries.gsa.wearable.reminders.IArchiveReminderCallbackService");
  }

  // Transaction 1 reports success; transaction 2 reports failure with an error code.
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 1:
        callback.sendSuccess();
        break;
      case 2:
        int errorCode = data.readInt();
        callback.sendFailure(errorCode);
        break;
      default:
        // Returning false reports the code as unhandled, and no reply is written.
        return false;
    }
    reply.writeNoException();
    return true;
  }

  public IArchiveReminderCallbackService$Stub(AsyncReplyCallback callback) {
    this();
    this.callback = callback;
  }
}
