/*
 * Binder-side base class for ISmartReplyService. Transaction 1 unpacks a text value and a callback
 * binder, then hands both to the subclass's getReplies. Only the no-exception marker is written
 * back, so getReplies returns nothing through the reply parcel.
 */
package com.google.android.wearable.libraries.smartreply;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

public abstract class ISmartReplyService$Stub extends Binder implements ISmartReplyService {
    public ISmartReplyService$Stub() {
        attachInterface(this, "com.google.android.wearable.libraries.smartreply.ISmartReplyService");
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                data.enforceInterface("com.google.android.wearable.libraries.smartreply.ISmartReplyService");
                // A leading int flag says whether a CharSequence follows; zero yields null
                // content.
                CharSequence content = data.readInt() != 0 ? TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data) : null;
                // The callback binder may be null, in which case getReplies receives a null
                // callback.
                IBinder binder = data.readStrongBinder();
                ISmartReplyCallback callback = null;
                if (binder != null) {
                    // Use the local implementation if it lives in this process, otherwise a proxy.
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.wearable.libraries.smartreply.ISmartReplyCallback");
                    callback = localInterface instanceof ISmartReplyCallback ? (ISmartReplyCallback) localInterface : new ISmartReplyCallback$Stub$Proxy(binder);
                }
                // getReplies runs on the binder thread handling this transaction, and the reply is
                // sent only after it returns.
                getReplies(content, callback);
                reply.writeNoException();
                return true;
            }
            case 1598968902: {
                // 1598968902 is the platform's INTERFACE_TRANSACTION code, answered with the
                // descriptor string.
                reply.writeString("com.google.android.wearable.libraries.smartreply.ISmartReplyService");
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
