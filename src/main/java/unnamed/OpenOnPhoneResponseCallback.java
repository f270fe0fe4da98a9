/*
 * Sends the result of an open-on-phone RPC back to the requesting Messenger. The message carries
 * only the result code, and its what is fixed when the callback is built, so one class can serve
 * several request codes.
 */
package unnamed;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import com.google.android.gms.wearable.DataMap;

final class OpenOnPhoneResponseCallback extends ReminderRpcCallback {
    private final int what;

    public OpenOnPhoneResponseCallback(Messenger messenger, int what) {
        super(messenger);
        this.what = what;
    }

    @Override // unnamed.ReminderRpcCallback
    protected final void sendResponse(int resultCode, DataMap result) {
        LogUtil.debugLoggableFormat("CompanionReminderBacknd", "Sending RPC open on phone response with result code: %d", resultCode);
        try {
            // The result DataMap is ignored; arg1 holds the code and arg2 is always -1.
            Message reply = Message.obtain(null, this.what, resultCode, -1);
            this.messenger.send(reply);
        } catch (RemoteException e) {
            LogUtil.error("CompanionReminderBacknd", "Unable to send response to caller");
        }
    }
}
