// Stand-in for androidx.wear.watchface.control's IInteractiveWatchFace$Stub$Proxy (watchface library, not served):
// the client side of a remote interactive watch face binder.
package androidx.wear.watchface.control;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public class IInteractiveWatchFace$Stub$Proxy extends BaseProxy {
    public IInteractiveWatchFace$Stub$Proxy(IBinder remote) {
        super(remote, "androidx.wear.watchface.control.IInteractiveWatchFace");
    }
}
