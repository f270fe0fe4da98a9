/*
 * Turns the result of an archive-reminder RPC to the companion into a reply with what 2 on the
 * caller's Messenger. Any min-data-versions bytes in the result are copied into the reply's
 * bundle.
 */
package com.google.android.clockwork.home.reminders;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;

/** Processes archive reminder results received across RPC. */
final class ArchiveReminderRpcCallback extends RemindersResultCallback {
  private final CompanionReminderBackend backend;

  ArchiveReminderRpcCallback(CompanionReminderBackend backend, Messenger replyTo) {
    super(replyTo);
    this.backend = backend;
  }

  @Override
  protected void sendResponse(int resultCode, DataMap resultData) {
    CompanionReminderBackend.debugLog("Sending RPC archive response with result code: " + resultCode);
    try {
      Message replyMsg =
          Message.obtain(null, 2, resultCode, -1);
      // Error paths in RemindersResultCallback pass null data, so failure replies carry only the
      // code in arg1. A success without the key also gets no bundle.
      if (resultData != null && resultData.containsKey("min-data-versions-bytes")) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(
            "min-data-versions", resultData.getByteArray("min-data-versions-bytes"));
        replyMsg.setData(bundle);
      }
      callbackMessenger.send(replyMsg);
    } catch (RemoteException e) {
      Log.e("CompanionReminderBacknd", "Unable to send response to caller");
    }
  }
}
