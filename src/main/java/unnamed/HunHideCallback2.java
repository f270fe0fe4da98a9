/*
 * Callback for a future of HunLocalBinder that hides the pop-up window once the binder is
 * available, and logs when it fails.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class HunHideCallback2 extends NamedFutureCallback
{
    @Override
    public final void onSuccess(final Object o) {
        final HunLocalBinder hunLocalBinder = (HunLocalBinder)o;
        // A null result is skipped, such as the null that connect() returns when binding fails.
        if (hunLocalBinder != null) {
            hunLocalBinder.hideWindow();
        }
    }
    
    public HunHideCallback2(final ListenableFuture future) {
        super("HunLocalClient#hideWindow", future);
    }
    
    @Override
    public final void onFailure(final Throwable t) {
        LogUtil.warnWithThrowable("HunLocalClient", t, "Cannot connect to HUN service to hide window");
    }
}
