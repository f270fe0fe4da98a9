/*
 * Base for the companion RPC callbacks: it turns each RPC outcome into one service result code and
 * hands it to the subclass's sendResponse, with data only on success. onError and onResult are
 * final, so every subclass and the timing wrapper share this mapping.
 */
package com.google.android.clockwork.home.reminders;

import android.os.Messenger;
import android.util.Log;

import com.google.android.clockwork.actions.ResultCallback;
import com.google.android.gms.wearable.DataMap;

abstract class RemindersResultCallback implements ResultCallback {
  public final Messenger callbackMessenger;

  RemindersResultCallback(Messenger messenger) {
    callbackMessenger = messenger;
  }

  @Override
  public final void onError(int rpcResultCode) {
    Log.e("CompanionReminderBacknd", new StringBuilder(27).append("Error from rpc: ").append(rpcResultCode).toString());
    // Transport error 1 passes through as 1, and every other code becomes 13.
    sendResponse(rpcResultCode != 1 ? 13 : 1, null);
  }

  @Override
  public final void onResult(DataMap resultData) {
    if (resultData == null) {
      Log.e("CompanionReminderBacknd", "RPC data is null");
      // A missing result map is treated as failure code 2, not as an empty success.
      sendResponse(2, null);
    } else {
      // A map without the status key reads as 0 and is therefore treated as success.
      int errorCode = resultData.getInt("reminder-rpc-status", 0);
      if (errorCode != 0) {
        Log.e("CompanionReminderBacknd",
            new StringBuilder(56)
                .append("Received non-ok response from reminders rpc: ")
                .append(errorCode)
                .toString());

        // Default for statuses absent from the table, e.g. 120 gives 13, while 101 gives 5.
        int responseErrorCode = 13;
        if (CompanionReminderBackend.RPC_STATUS_TO_SERVICE_STATUS.containsKey(errorCode)) {
          responseErrorCode =
              ((Integer) CompanionReminderBackend.RPC_STATUS_TO_SERVICE_STATUS.get(errorCode))
                  .intValue();
        }
        sendResponse(responseErrorCode, null);
      } else {
        sendResponse(0, resultData);
      }
    }
  }

  /**
   * @param serviceResultCode The service result code.
   * @param resultData The result data, or null if there is none.
   */
  protected abstract void sendResponse(int serviceResultCode, DataMap resultData);
}
