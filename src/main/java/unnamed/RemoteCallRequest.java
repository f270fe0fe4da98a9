/*
 * Sends one reminders request as a remote call. execute wraps the backend, reply messenger, raw
 * payload and session handle in a RemindersCallbackStub. It writes that stub as a binder after the
 * interface token and sends it as transaction 4 with no return value.
 */
package unnamed;

import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.Codecs;

public final class RemoteCallRequest implements RpcCall {

    public final AgsaReminderBackend service;
    public final Messenger replyTo;
    public final byte[] payload;

    public RemoteCallRequest(AgsaReminderBackend service, Messenger replyTo,
                             byte[] payload) {
        this.service = service;
        this.replyTo = replyTo;
        this.payload = payload;
    }

    @Override
    public final void execute(HeadlessArpBackendProxy proxy, ReplyHandle
            session) throws RemoteException {
        AgsaReminderBackend service = this.service;
        Messenger replyTo = this.replyTo;
        byte[] payload = this.payload;
        RemindersCallbackStub callbackStub = new RemindersCallbackStub(service, session,
                replyTo, payload);
        Parcel parcel = proxy.obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(parcel, callbackStub);
        // The method declares RemoteException, so a failed transaction propagates to the caller
        // instead of being handled here.
        proxy.transactAndReadExceptionReturnVoid(4, parcel);
    }
}
