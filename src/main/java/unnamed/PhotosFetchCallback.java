package unnamed;

import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;

/**
 * Handles one photos fetch: the URLs received are stored with the fetch time (an empty list is
 * recorded as error 1), a failed fetch is recorded as error 2; either way the tile is asked to
 * update, so the next update reads the outcome.
 */
public final class PhotosFetchCallback extends NamedFutureCallback<List<String>> {
    private final PhotosTileController controller;
    private final int tileId;

    public PhotosFetchCallback(PhotosTileController controller, String name, Future<List<String>> future, int tileId) {
        super(name, future);
        this.controller = controller;
        this.tileId = tileId;
    }

    @Override
    public final void onSuccess(List<String> urls) {
        PhotosStore store = controller.store;
        if (urls == null || urls.isEmpty()) {
            Logger.log("PhotosTileCtr", "No photos received.");
            recordError(1);
        } else {
            Logger.log("PhotosTileCtr", "Received %d urls.", Integer.valueOf(urls.size()));
            store.preferences.edit()
                    .putString(PhotosStore.key("photos_data", tileId), new JSONArray(urls).toString())
                    .putLong(PhotosStore.key("last_update_time", tileId), controller.clock.currentTimeMillis())
                    .apply();
        }
        controller.tileUpdater.requestUpdate();
    }

    @Override
    public final void onFailure(Throwable t) {
        Logger.log("PhotosTileCtr", "Load photos request failed. %s", t);
        recordError(2);
        controller.tileUpdater.requestUpdate();
    }

    /** Type and time are written in one edit, as the service reads them together. */
    private void recordError(int errorType) {
        controller.store.preferences.edit()
                .putInt(PhotosStore.key("error_type", tileId), errorType)
                .putLong(PhotosStore.key("error_time", tileId), controller.clock.currentTimeMillis())
                .apply();
    }
}
