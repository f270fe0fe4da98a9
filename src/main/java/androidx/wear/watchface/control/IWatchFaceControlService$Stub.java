/*
 * Server half of the watch face control interface: an implementation subclasses it, and
 * dispatchTransaction maps each incoming transaction code to a method. It reads arguments from
 * data in the order the proxy wrote them, and writes a no-exception header into reply before any
 * result. The descriptor passed to the base constructor must match the proxy's, since both sides
 * identify the interface by it.
 */
package androidx.wear.watchface.control;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.wear.watchface.control.data.DefaultProviderPoliciesParams;
import androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;
import androidx.wear.watchface.editor.IEditorService;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class IWatchFaceControlService$Stub extends BaseStub implements IWatchFaceControlService {
    public IWatchFaceControlService$Stub() {
        super("androidx.wear.watchface.control.IWatchFaceControlService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 2 to 7 are handled here; any other code returns false, marking the transaction as
        // not handled.
        switch (code) {
            case 2:
                reply.writeNoException();
                // The API version is the constant 2 written here rather than the result of
                // getApiVersion, so the proxy reads 2 whatever the subclass returns.
                reply.writeInt(2);
                return true;
            case 3:
                // readString gives null when the caller wrote a null string, and that null is
                // passed straight on.
                String readString = data.readString();
                getInteractiveWatchFaceInstance(readString);
                reply.writeNoException();
                Codecs.writeStrongBinder(reply, null);
                return true;
            case 4:
                HeadlessWatchFaceInstanceParams headlessWatchFaceInstanceParams = (HeadlessWatchFaceInstanceParams) Codecs.createParcelable(data, HeadlessWatchFaceInstanceParams.CREATOR);
                createHeadlessWatchFaceInstance(headlessWatchFaceInstanceParams);
                reply.writeNoException();
                Codecs.writeStrongBinder(reply, null);
                return true;
            case 5:
                WallpaperInteractiveWatchFaceInstanceParams wallpaperInteractiveWatchFaceInstanceParams = (WallpaperInteractiveWatchFaceInstanceParams) Codecs.createParcelable(data, WallpaperInteractiveWatchFaceInstanceParams.CREATOR);
                // The callback binder is read after the params because the proxy writes it second;
                // swapping these reads would misparse the parcel.
                IBinder readStrongBinder = data.readStrongBinder();
                IPendingInteractiveWatchFace callback = null;
                // A null binder reaches getOrCreateInteractiveWatchFace as a null callback. A
                // binder from this process is unwrapped to its local object, and any other binder
                // is wrapped in a proxy.
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
                    if (queryLocalInterface instanceof IPendingInteractiveWatchFace) {
                        callback = (IPendingInteractiveWatchFace) queryLocalInterface;
                    } else {
                        callback = new IPendingInteractiveWatchFace$Stub$Proxy(readStrongBinder);
                    }
                }
                getOrCreateInteractiveWatchFace(wallpaperInteractiveWatchFaceInstanceParams, callback);
                reply.writeNoException();
                Codecs.writeStrongBinder(reply, null);
                return true;
            case 6:
                IEditorService editorService = getEditorService();
                reply.writeNoException();
                // The editor service goes back as a binder, so the caller can make calls on it
                // directly.
                Codecs.writeStrongBinder(reply, editorService);
                return true;
            case 7:
                getDefaultProviderPolicies((DefaultProviderPoliciesParams) Codecs.createParcelable(data, DefaultProviderPoliciesParams.CREATOR));
                reply.writeNoException();
                reply.writeTypedArray(null, 1);
                return true;
            default:
                return false;
        }
    }
}
