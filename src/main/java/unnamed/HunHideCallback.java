/*
 * Waits on a future for the HUN local binder and asks it to hide its window once the binder is
 * available. A null binder is ignored, and a failed connection only logs a warning.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.common.util.concurrent.ListenableFuture;

public final class HunHideCallback extends AbstractCwFutureListener {
    public HunHideCallback(ListenableFuture future) {
        super("HunLocalClient#hideWindow", future);
    }

    @Override
    public final void onSuccess(Object result) {
        HunLocalBinder binder = (HunLocalBinder) result;
        if (binder != null) {
            binder.hideWindow();
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        LogUtil.warnWithThrowable("HunLocalClient",
                t, "Cannot connect to HUN service to hide window");
    }
}
