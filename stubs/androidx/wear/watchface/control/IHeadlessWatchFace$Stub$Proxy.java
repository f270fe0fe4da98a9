// Stand-in for androidx.wear.watchface.control's IHeadlessWatchFace$Stub$Proxy (watchface library, not served):
// the client side of a remote headless watch face binder.
package androidx.wear.watchface.control;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public class IHeadlessWatchFace$Stub$Proxy extends BaseProxy implements IHeadlessWatchFace {
    public IHeadlessWatchFace$Stub$Proxy(IBinder remote) {
        super(remote, "androidx.wear.watchface.control.IHeadlessWatchFace");
    }
}
