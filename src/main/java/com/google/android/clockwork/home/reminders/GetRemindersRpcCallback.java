/*
 * Converts a get-reminders RPC result into a reply with what 1, carrying the reminder list bytes
 * under "reminder-list".
 */
package com.google.android.clockwork.home.reminders;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;

/** Processes get reminder results received across RPC. */
final class GetRemindersRpcCallback extends RemindersResultCallback {
  private final CompanionReminderBackend backend;

  GetRemindersRpcCallback(CompanionReminderBackend backend, Messenger replyTo) {
    super(replyTo);
    this.backend = backend;
  }

  @Override
  protected void sendResponse(int resultCode, DataMap resultData) {
    CompanionReminderBackend.debugLog(
        "Sending RPC Get Reminders response with result code: " + resultCode);
    Bundle respDataBundle = null;

    // Data is non-null only on success, so error replies carry no bundle. A success whose map
    // lacks the list still sends a bundle holding a null entry.
    if (resultData != null) {
      byte[] reminderData = resultData.getByteArray("reminder-list-proto-bytes");
      respDataBundle = new Bundle();
      respDataBundle.putByteArray("reminder-list", reminderData);
    }

    try {
      // The five-argument obtain puts the bundle in Message.obj rather than calling setData, so
      // the receiver must read obj to get the list.
      callbackMessenger.send(Message.obtain(null, 1, resultCode, -1, respDataBundle));
    } catch (RemoteException e) {
      Log.e("CompanionReminderBacknd", "Unable to send response to caller");
    }
  }
}
