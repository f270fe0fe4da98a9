/*
 * Server half of the editor interface: dispatchTransaction maps codes 2 to 5 to the API version,
 * observer registration, observer removal and closing the editor, and returns false for any other
 * code.
 */
package androidx.wear.watchface.editor;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

public abstract class IEditorService$Stub extends BaseStub implements IEditorService {
    public IEditorService$Stub() {
        super("androidx.wear.watchface.editor.IEditorService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 2:
                reply.writeNoException();
                // The API version written for code 2 is the constant 1.
                reply.writeInt(1);
                return true;
            case 3:
                IBinder readStrongBinder = data.readStrongBinder();
                IEditorObserver$Stub$Proxy iEditorObserver$Stub$Proxy = null;
                // A null binder reaches registerObserver as a null observer. Otherwise a local
                // object is reused, or the binder is wrapped in a proxy.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.wear.watchface.editor.IEditorObserver");
                    if (queryLocalInterface instanceof IEditorObserver$Stub$Proxy) {
                        iEditorObserver$Stub$Proxy = (IEditorObserver$Stub$Proxy) queryLocalInterface;
                    } else {
                        iEditorObserver$Stub$Proxy = new IEditorObserver$Stub$Proxy(readStrongBinder);
                    }
                }
                int registerObserver = registerObserver(iEditorObserver$Stub$Proxy);
                reply.writeNoException();
                // The id written here is what a caller later sends with code 4 to remove the same
                // observer.
                reply.writeInt(registerObserver);
                return true;
            case 4:
                int readInt = data.readInt();
                unregisterObserver(readInt);
                reply.writeNoException();
                return true;
            case 5:
                closeEditor();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
