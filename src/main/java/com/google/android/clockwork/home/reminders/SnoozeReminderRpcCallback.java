/*
 * Converts a snooze-reminder RPC result into a reply with what 5 on the caller's Messenger. Any
 * min-data-versions bytes returned are forwarded in the reply bundle.
 */
package com.google.android.clockwork.home.reminders;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;

/** Processes snooze reminder results received across RPC. */
final class SnoozeReminderRpcCallback extends RemindersResultCallback {
  private final CompanionReminderBackend backend;

  SnoozeReminderRpcCallback(CompanionReminderBackend backend, Messenger replyTo) {
    super(replyTo);
    this.backend = backend;
  }

  @Override
  protected void sendResponse(int resultCode, DataMap resultData) {
    CompanionReminderBackend.debugLog("Sending RPC snooze response with result code: " + resultCode);

    try {
      Message replyMsg =
          Message.obtain(null, 5, resultCode, -1);
      // Error replies arrive with null data, so only successes can carry a bundle. This reply
      // holds neither a snoozed id nor an end time, unlike the one built on the ARP path.
      if (resultData != null && resultData.containsKey("min-data-versions-bytes")) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(
            "min-data-versions", resultData.getByteArray("min-data-versions-bytes"));
        replyMsg.setData(bundle);
      }
      callbackMessenger.send(replyMsg);
    } catch (RemoteException e) {
      // The reply is dropped if the caller's Messenger is gone; only a log line records it.
      Log.e("CompanionReminderBacknd", "Unable to send response to caller");
    }
  }
}
