/*
 * Matches a TileState whose id equals the stored id; a null object never matches.
 */
package unnamed;

public final class IdMatcher implements ObjectMatcher {
    public final int id;

    public IdMatcher(int i) {
        this.id = i;
    }

    @Override
    public final boolean matches(Object obj) {
        int i = this.id;
        // Objects that are not TileState throw ClassCastException.
        TileState tileState = (TileState) obj;
        return tileState != null && tileState.id == i;
    }
}
