/*
 * Sends the result of a get-reminders RPC back to the requesting Messenger as a message with what
 * 1 and the result code in arg1. Encoded reminder-list bytes from the DataMap are copied into a
 * Bundle under "reminder-list". A failed send is logged and otherwise ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import com.google.android.gms.wearable.DataMap;

final class RemindersResponseCallback extends ReminderRpcCallback {
    public RemindersResponseCallback(Messenger messenger) {
        super(messenger);
    }

    @Override // unnamed.ReminderRpcCallback
    protected final void sendResponse(int resultCode, DataMap result) {
        LogUtil.debugLoggableFormat("CompanionReminderBacknd", "Sending RPC Get Reminders response with result code: %d", resultCode);
        Bundle replyData = null;
        // A non-null result always produces a Bundle, whether or not the bytes key is present; a
        // null result sends a message with a null obj.
        if (result != null) {
            byte[] encoded = result.getByteArray("reminder-list-proto-bytes");
            replyData = new Bundle();
            replyData.putByteArray("reminder-list", encoded);
        }

        try {
            // The Bundle goes into the message's obj field rather than into setData, so the
            // receiver reads it from obj. This differs from the archive reply.
            Message reply = Message.obtain(null, 1, resultCode, -1, replyData);
            this.messenger.send(reply);
        } catch (RemoteException e) {
            LogUtil.error("CompanionReminderBacknd", "Unable to send response to caller");
        }
    }
}
