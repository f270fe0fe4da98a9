/*
 * Runs a backend request that takes a single string: kind 0 is sent as proxy transaction 6, and
 * any other kind as transaction 5. AgsaReminderBackend builds kind 0 for snooze and kind 1 for
 * archive. Each request writes the interface token, the string, and then a callback binder that
 * wraps the ReplyHandle, so the answer comes back through that handle later rather than as a
 * return value.
 */
package unnamed;

import android.os.RemoteException;

import android.os.Parcel;

import com.google.android.aidl.Codecs;

public final class RpcStringCall implements RpcCall {
    private final int kind;
    public final String payload;

    @Override
    public final void execute(HeadlessArpBackendProxy proxy, ReplyHandle handle) throws RemoteException {
        // Kind is compared only with 0, so any value other than 0 takes the archive path, not just
        // 1.
        switch (kind) {
            case 0: {
                String tag = payload;
                // The callback is built with different arguments on the two paths; they are passed
                // through here unchanged.
                HotwordConfigBinder callback = new HotwordConfigBinder(handle, 7, null);
                Parcel data = proxy.obtainAndWriteInterfaceToken();
                data.writeString(tag);
                // The string has to be written before the binder: the parcel is read back in the
                // order it was written.
                Codecs.writeStrongBinder(data, callback);
                // The transaction returns void, so only a thrown RemoteException reports failure
                // here; the reply itself arrives through the callback.
                proxy.transactAndReadExceptionReturnVoid(6, data);
                return;
            }
            default: {
                String id = payload;
                HotwordConfigBinder callback = new HotwordConfigBinder(handle, 5);
                Parcel data = proxy.obtainAndWriteInterfaceToken();
                data.writeString(id);
                Codecs.writeStrongBinder(data, callback);
                proxy.transactAndReadExceptionReturnVoid(5, data);
                return;
            }
        }
    }

    public RpcStringCall(String payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
