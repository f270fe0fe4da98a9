/*
 * Turns the outcome of a reminder RPC into exactly one local result code, passed to the subclass's
 * sendResponse. Transport errors, null replies and non-zero phone statuses each become a code with
 * no data. Only status 0 forwards the reply DataMap.
 */
package unnamed;

import android.os.Messenger;
import com.google.android.gms.wearable.DataMap;
import com.google.common.collect.ImmutableMap;

abstract class ReminderRpcCallback implements RpcCallback {
   final Messenger messenger;

   public ReminderRpcCallback(Messenger messenger) {
      this.messenger = messenger;
   }

   @Override
   public final void onError(int errorCode) {
      LogUtil.error("CompanionReminderBacknd", TimerEvent.appendInt(errorCode, "Error from rpc: "));
      int resultCode;
      // Error code 1 is passed through unchanged; any other error, such as 7, becomes the generic
      // result 13.
      if (errorCode == 1) {
         resultCode = 1;
      } else {
         resultCode = 13;
      }

      this.sendResponse(resultCode, (DataMap)null);
   }

   @Override
   public final void onResult(DataMap data) {
      if (data == null) {
         LogUtil.error("CompanionReminderBacknd", "RPC data is null");
         // A missing reply is reported as result 2 with no payload.
         this.sendResponse(2, (DataMap)null);
      } else {
         // The status is read from the reply itself, so a successful transport can still carry a
         // failure.
         int status = data.getInt("reminder-rpc-status");
         if (status != 0) {
            LogUtil.error("CompanionReminderBacknd", TimerEvent.appendInt(status, "Received non-ok response from reminders rpc: "));
            ImmutableMap statusCodeMap = ReminderRpcClient.STATUS_CODE_MAP;
            Integer statusKey = status;
            // Unknown phone status codes fall back to the generic error result.
            if (statusCodeMap.containsKey(statusKey)) {
               // For example, phone status 105 becomes local result 11.
               status = (Integer)ReminderRpcClient.STATUS_CODE_MAP.get(statusKey);
            } else {
               status = 13;
            }

            this.sendResponse(status, (DataMap)null);
         } else {
            // Only the success path forwards the reply data, so subclasses can read reply fields
            // only when the result is 0.
            this.sendResponse(0, data);
         }

      }
   }

   /**
    * Subclasses choose the message code and decide which parts of the data are sent to the
    * Messenger.
    */
   protected abstract void sendResponse(int resultCode, DataMap data);
}
