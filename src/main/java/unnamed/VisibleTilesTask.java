/*
 * Named task that defers determineVisibleTiles on the store until run, using the tile map given at
 * construction.
 */
package unnamed;


import java.util.Map;

final class VisibleTilesTask
        extends NamedRunnable
{

    final DatabaseTileConfigStore store;
    final Map tiles;

    public VisibleTilesTask(DatabaseTileConfigStore dbStore, Map tiles)
    {
        super("DetermineVisibleTiles");
        store = dbStore;
        this.tiles = tiles;
    }

    @Override
    public final void run()
    {
        store.determineVisibleTiles(tiles);
    }
}
