// Stand-in for androidx.wear.watchface.control.IPendingInteractiveWatchFace (watchface library, not served): the binder callback told when a pending interactive watch face is created.
package androidx.wear.watchface.control;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPendingInteractiveWatchFace extends IInterface {
    /** The stand-in's transaction code of the one-way call below; it carries the instance's binder. */
    int ON_INTERACTIVE_WATCH_FACE_CREATED = 1;

    void onInteractiveWatchFaceCreated(IInteractiveWatchFace$Stub$Proxy face) throws RemoteException;
}
