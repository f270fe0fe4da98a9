/*
 * Named runnable that, when run, sends the stored decomposition and enabled flag through the
 * owner's SidekickManager. The result comes back through a SidekickResultCallback built with mode
 * 0, which selects its send branch; that branch turns a result of 0 into true and any other code
 * into false before the owner notifies the callback.
 */
package unnamed;

import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;
import com.google.android.clockwork.sidekick.SidekickManager;

public final class SendWatchFaceTask extends NamedRunnable {

    final WatchFaceSupport owner;
    final WatchFaceDecomposition decomposition;
    final BooleanCallback callback;
    final boolean enabled;

    public SendWatchFaceTask(WatchFaceSupport watchFaceSupport, WatchFaceDecomposition watchFaceDecomposition, boolean enabled, BooleanCallback callback) {
        super("SidekickManagerAsync");
        this.owner = watchFaceSupport;
        this.decomposition = watchFaceDecomposition;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object obj = this.owner.primaryDependency;
        WatchFaceDecomposition decomposition = this.decomposition;
        boolean isEnabled = this.enabled;
        ((SidekickManager) obj).sendWatchFace(decomposition, isEnabled, new SidekickResultCallback(this, callback, 0));
    }
}
