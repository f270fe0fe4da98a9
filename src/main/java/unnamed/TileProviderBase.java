package unnamed;

/**
 * Base of the tile providers that rebuild the whole tile on every update and focus.
 */
public abstract class TileProviderBase extends BaseTileService {

    /** Rebuilds the tile and sends it to the host. */
    public abstract void refresh(int tileId);

    @Override
    protected void onTileUpdate(int tileId) {
        refresh(tileId);
    }

    @Override
    protected void onTileFocus(int tileId) {
        refresh(tileId);
    }
}
