package unnamed;

import com.google.common.collect.ImmutableList;

/** A request to add one tile: the tile's provider and the tiles it is to be placed next to. */
public final class TileAddRequest {
    public final ImmutableList neighbours;
    public final TileProviderInfo tile;

    public TileAddRequest(ImmutableList neighbours, TileProviderInfo tile) {
        this.neighbours = neighbours;
        this.tile = tile;
    }
}
