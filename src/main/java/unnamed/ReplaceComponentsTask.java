/*
 * Named runnable that, when run, asks the owner's SidekickManager to replace watch face components
 * with the stored decomposition. The integer result comes back through a SidekickResultCallback
 * built with mode 1, which selects its replace branch and turns the code into a boolean for the
 * callback.
 */
package unnamed;

import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;
import com.google.android.clockwork.sidekick.SidekickManager;

public final class ReplaceComponentsTask extends NamedRunnable {

    final WatchFaceSupport owner;
    final WatchFaceDecomposition decomposition;
    final BooleanCallback callback;

    public ReplaceComponentsTask(WatchFaceSupport watchFaceSupport, WatchFaceDecomposition watchFaceDecomposition, BooleanCallback callback) {
        super("SidekickManagerAsync");
        this.owner = watchFaceSupport;
        this.decomposition = watchFaceDecomposition;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object obj = this.owner.primaryDependency;
        WatchFaceDecomposition decomposition = this.decomposition;
        ((SidekickManager) obj).replaceWatchFaceComponents(decomposition, new SidekickResultCallback(this, callback, 1));
    }
}
