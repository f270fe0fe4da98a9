/*
 * Client proxy that sends a list of suggestion strings to a remote callback.
 */
package unnamed;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class SmartReplyCallbackProxy extends BaseProxy implements IInterface {
    public SmartReplyCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.wearable.libraries.smartreply.ISmartReplyCallback");
    }

    /**
     * Writes the interface token, then the strings as one string list, and sends transaction code
     * 1.
     */
    public final void sendSuggestions(List suggestions) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStringList(suggestions);
        transactAndReadExceptionReturnVoid(1, data);
    }
}
