/*
 * Resets the tile store. It clears the tile-id counter and all saved tile configs, then reloads
 * the default tiles. Finally it recomputes visible tiles from a fresh load, or from null when
 * restoreTiles is false.
 */
package unnamed;

final class ResetStoreTask
        extends NamedRunnable
{

    final DatabaseTileConfigStore store;
    final boolean restoreTiles;

    @Override
    public final void run()
    {
        store.preferences.edit().remove("tile_id_auto_increment").apply();

        store.tileConfigDao.deleteAll();

        store.defaultTiles = (DefaultTilesConfig) store.defaultTilesProvider.get();

        store.determineVisibleTiles(restoreTiles ? store.loadAvailableTiles() : null);
    }

    public ResetStoreTask(DatabaseTileConfigStore storeWrapper, boolean restore)
    {
        super("ResetTileConfigurationStore");
        store = storeWrapper;
        restoreTiles = restore;
    }

}
