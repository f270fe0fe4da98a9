/*
 * Logs the outcome of writing the visible tiles data item for a node: the throwable on failure and
 * a debug line on success.
 */
package unnamed;

import java.util.concurrent.Future;

final class WriteVisibleTilesCallback extends NamedFutureCallback {
    public WriteVisibleTilesCallback(Future future) {
        super("TileDataItemWriter.writeVisibleTilesForNode", future);
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("TileDataItemWriter", th, "Error sending visible tiles data item to companion.");
    }

    @Override
    public final void onSuccess(Object obj) {
        LogUtil.debugLoggable("TileDataItemWriter", "Could write visible tiles successfully.");
    }
}
