package unnamed;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Kind 0 matches a ProtoTileRenderer by tileId. Any other kind matches a SectionEntry by section.
 * The object given to test must have the type its kind expects.
 */
public final class IdMatchPredicate implements Predicate {

    private final int kind;
    public final int id;

    public IdMatchPredicate(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    /**
     * and, negate and or behave the same for every kind and use the default Predicate
     * implementations.
     */
    public final Predicate and(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$and(this, predicate);
            default:
                return Predicate$_CC.$default$and(this, predicate);
        }
    }

    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$or(this, predicate);
            default:
                return Predicate$_CC.$default$or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                int i = this.id;
                ProtoTileRenderer protoTileRenderer = (ProtoTileRenderer) obj;
                int maxTiles = ProtoTilesManagerImpl.MAX_TILES;
                return protoTileRenderer.tileId == i;
            default:
                int i2 = this.id;
                return ((SectionEntry) obj).section == i2;
        }
    }
}
