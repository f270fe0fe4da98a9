// Stand-in for androidx.wear.watchface.control's IPendingInteractiveWatchFace$Stub$Proxy (watchface library, not served):
// the client side of a remote pending-interactive-watch-face callback binder.
package androidx.wear.watchface.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

/**
 * Sends the new instance's binder one-way, without waiting for the callback to finish.
 */
public class IPendingInteractiveWatchFace$Stub$Proxy extends BaseProxy implements IPendingInteractiveWatchFace {
    public IPendingInteractiveWatchFace$Stub$Proxy(IBinder remote) {
        super(remote, "androidx.wear.watchface.control.IPendingInteractiveWatchFace");
    }

    @Override
    public void onInteractiveWatchFaceCreated(IInteractiveWatchFace$Stub$Proxy face) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeStrongBinder(face.asBinder());
        transactOneway(ON_INTERACTIVE_WATCH_FACE_CREATED, data);
    }
}
