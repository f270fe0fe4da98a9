/*
 * Waits for the local node id, then hands it to a VisibleTilesWriter run on the TileManager's
 * executor, together with the provider list captured at construction. A failure only logs the
 * error message, and nothing is written.
 */
package unnamed;

import java.util.concurrent.Future;
import com.google.common.collect.ImmutableList;

public final class TileLocalNodeIdCallback extends NamedFutureCallback {
    final ImmutableList providers;
    final TileManager writer;

    public TileLocalNodeIdCallback(TileManager tileManager, Future future, ImmutableList immutableList) {
        super("TileDataItemWriter#GetLocalNodeId", future);
        this.writer = tileManager;
        this.providers = immutableList;
    }

    @Override
    public final void onFailure(Throwable th) {
        String str = "TileDataItemWriter";
        String str2 = "Error getting local node id. ";
        String valueOf = String.valueOf(th.getMessage());
        LogUtil.error(str, valueOf.length() != 0 ? str2.concat(valueOf) : new String(str2));
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        TileManager tileManager = this.writer;
        ImmutableList immutableList = this.providers;
        tileManager.executor.execute(new VisibleTilesWriter(tileManager, immutableList, str));
    }
}
