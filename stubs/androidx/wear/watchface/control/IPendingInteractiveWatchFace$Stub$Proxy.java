// Stand-in for androidx.wear.watchface.control's IPendingInteractiveWatchFace$Stub$Proxy (watchface library, not served):
// the client side of a remote pending-interactive-watch-face callback binder.
package androidx.wear.watchface.control;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public class IPendingInteractiveWatchFace$Stub$Proxy extends BaseProxy implements IPendingInteractiveWatchFace {
    public IPendingInteractiveWatchFace$Stub$Proxy(IBinder remote) {
        super(remote, "androidx.wear.watchface.control.IPendingInteractiveWatchFace");
    }
}
