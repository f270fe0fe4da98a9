/*
 * Saves the store's visible tiles and reports the result. The callback gets onSuccess with null,
 * or onError with any RuntimeException from the save or from onSuccess.
 */
package unnamed;

public final class StoreLoadTask
        implements Runnable
{

    public final DatabaseTileConfigStore store;
    public final BitmapCallback2 callback;

    @Override
    public final void run()
    {
        DatabaseTileConfigStore store = this.store;
        BitmapCallback2 callback = this.callback;
        try {
            try {
                store.saveVisibleTiles();
                callback.onSuccess(null);
            } catch (RuntimeException e) {
                callback.onError(e);
            }
        } finally {
            // writePending is cleared in every outcome, including when onError itself throws.
            store.writePending.set(false);
        }
    }

    public StoreLoadTask(DatabaseTileConfigStore dbToStoreWrapper, BitmapCallback2 loadCallback)
    {
        store = dbToStoreWrapper;
        callback = loadCallback;
    }
}
