/*
 * Sends the result of an archive RPC back to the requesting Messenger as a message with what 2 and
 * the result code in arg1. When the result DataMap has minimum data version bytes, those bytes
 * ride along in the message's data Bundle under a different key. A failed send is logged and
 * otherwise ignored.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import com.google.android.gms.wearable.DataMap;

final class ArchiveResponseCallback extends ReminderRpcCallback {
    public ArchiveResponseCallback(Messenger messenger) {
        super(messenger);
    }

    @Override // unnamed.ReminderRpcCallback
    protected final void sendResponse(int resultCode, DataMap result) {
        LogUtil.debugLoggableFormat("CompanionReminderBacknd", "Sending RPC archive response with result code: %d", resultCode);
        try {
            Message reply = Message.obtain(null, 2, resultCode, -1);
            // Without the key, or with a null result, the reply carries only the result code and
            // no data Bundle.
            if (result != null && result.containsKey("min-data-versions-bytes")) {
                Bundle replyData = new Bundle();
                // The key is renamed on the way: "min-data-versions-bytes" in the DataMap becomes
                // "min-data-versions" in the Bundle.
                replyData.putByteArray("min-data-versions", result.getByteArray("min-data-versions-bytes"));
                reply.setData(replyData);
            }

            this.messenger.send(reply);
        } catch (RemoteException e) {
            LogUtil.error("CompanionReminderBacknd", "Unable to send response to caller");
        }
    }
}
