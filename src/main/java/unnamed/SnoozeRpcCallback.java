/*
 * Sends the result of a snooze RPC back to the caller's Messenger as message code 5.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import com.google.android.gms.wearable.DataMap;

final class SnoozeRpcCallback extends ReminderRpcCallback {
   public SnoozeRpcCallback(Messenger messenger) {
      super(messenger);
   }

   @Override
   protected final void sendResponse(int resultCode, DataMap data) {
      LogUtil.debugLoggableFormat("CompanionReminderBacknd", "Sending RPC snooze response with result code: %d", resultCode);

      try {
         // The code 5 matches the snooze request code; arg1 carries the result and arg2 is unused.
         Message message = Message.obtain(null, 5, resultCode, -1);
         // Only a reply that holds the byte array adds a Bundle, renaming the key to
         // min-data-versions for the caller.
         if (data != null && data.containsKey("min-data-versions-bytes")) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("min-data-versions", data.getByteArray("min-data-versions-bytes"));
            message.setData(bundle);
         }

         this.messenger.send(message);
      } catch (RemoteException e) {
         // If delivery fails, the caller receives no response at all.
         LogUtil.error("CompanionReminderBacknd", "Unable to send response to caller");
      }

   }
}
