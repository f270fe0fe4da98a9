/*
 * Matches a ProtoTileRenderer whose tileId equals the stored id, so
 * ProtoTilesManagerImpl.findRenderer can pick one renderer from a component's list.
 */
package unnamed;


import java.util.function.Predicate;

public final class IdMatchPredicate implements Predicate {

    private final int kind;
    public final int id;

    public IdMatchPredicate(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }


    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            // Kind 0, the only kind constructed (the section kind is in IdMatchPredicateOrphans).
            default:
                int i = this.id;
                // Every object tested must be a ProtoTileRenderer, or the cast throws.
                ProtoTileRenderer protoTileRenderer = (ProtoTileRenderer) obj;
                int maxTiles = ProtoTilesManagerImpl.MAX_TILES;
                return protoTileRenderer.tileId == i;
        }
    }
}
