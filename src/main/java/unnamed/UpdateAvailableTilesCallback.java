/*
 * Logs the outcome of writing the available tiles data item: the throwable on failure and a debug
 * line on success.
 */
package unnamed;

import java.util.concurrent.Future;

final class UpdateAvailableTilesCallback extends NamedFutureCallback {
    public UpdateAvailableTilesCallback(Future future) {
        super("TileDataItemWriter.updateAvailableTilesDataItem", future);
    }

    @Override
    public final void onFailure(Throwable th) {
        LogUtil.errorWithThrowable("TileDataItemWriter", th, "Error sending tile providers data item to companion.");
    }

    @Override
    public final void onSuccess(Object obj) {
        LogUtil.debugLoggable("TileDataItemWriter", "Could update available tiles successfully.");
    }
}
