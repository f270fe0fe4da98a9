/*
 * Runnable labelled "SidekickManagerAsync" that, when run, casts the owner's primaryDependency to
 * SidekickManager and asks it to clear the watch face.
 */
package unnamed;

import com.google.android.clockwork.sidekick.SidekickManager;

final class ClearWatchFaceTask extends NamedRunnable {

    final WatchFaceSupport owner;

    public ClearWatchFaceTask(WatchFaceSupport watchFaceSupport) {
        super("SidekickManagerAsync");
        this.owner = watchFaceSupport;
    }

    @Override
    public final void run() {
        ((SidekickManager) this.owner.primaryDependency).clearWatchFace();
    }
}
