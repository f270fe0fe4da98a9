package unnamed;

/**
 * Receives a tile list once an asynchronous load completes.
 */
interface TilesListener {
    void onTilesLoaded(TileList tiles);
}
