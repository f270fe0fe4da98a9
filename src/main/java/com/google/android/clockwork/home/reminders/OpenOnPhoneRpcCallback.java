/*
 * Replies to open-GSA and open-companion RPCs with only a result code, using the what value fixed
 * at construction.
 */
package com.google.android.clockwork.home.reminders;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;

/** Processes open on phone results received across RPC. */
final class OpenOnPhoneRpcCallback extends RemindersResultCallback {
  /**
   * 3 for openGsa and 4 for openCompanion, as passed by CompanionReminderBackend.
   */
  private final int what;
  private final CompanionReminderBackend backend;

  OpenOnPhoneRpcCallback(CompanionReminderBackend backend, Messenger replyTo, int what) {
    super(replyTo);
    this.backend = backend;
    this.what = what;
  }

  @Override
  protected void sendResponse(int resultCode, DataMap resultData) {
    CompanionReminderBackend.debugLog("Sending RPC open on phone response with result code: " + resultCode);
    try {
      // Any result data is ignored; arg1 alone tells the caller whether the phone-side action
      // succeeded.
      Message replyMsg =
          Message.obtain(null, what, resultCode, -1);
      callbackMessenger.send(replyMsg);
    } catch (RemoteException e) {
      Log.e("CompanionReminderBacknd", "Unable to send response to caller");
    }
  }
}
