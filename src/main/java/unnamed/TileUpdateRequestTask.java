package unnamed;

import android.content.ComponentName;

/**
 * Asks the tile update requester service to update one tile's contents, on the service's main
 * thread (split from SwitchRunnable, whose opcode 16 it was).
 */
public final class TileUpdateRequestTask implements Runnable {
    final TileUpdateRequesterBinder argument;
    final ComponentName target;

    public TileUpdateRequestTask(TileUpdateRequesterBinder binder, ComponentName componentName) {
        this.argument = binder;
        this.target = componentName;
    }

    @Override
    public final void run() {
        argument.delegate.updateRequester.requestTileContentsUpdate(target);
    }
}
