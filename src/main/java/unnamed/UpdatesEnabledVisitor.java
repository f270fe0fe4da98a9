/*
 * Visitor that enables updates on ProtoTiles tiles (type 1) within one position of the selected
 * one and disables them elsewhere and whenever ambient is set. Other tile types are left
 * untouched. E.g. a selected index of 3 enables positions 2, 3 and 4. The Jovi tile at -1 is
 * enabled only when selectedIndex is -2, -1 or 0.
 */
package unnamed;

import java.util.Collection;

/** Helper class to set updatesEnabled on tiles based on their distance from the selected tile. */
public final class UpdatesEnabledVisitor implements TileVisitor {

    public final boolean ambient;
    public final int selectedIndex;

    public UpdatesEnabledVisitor(boolean ambient, int selectedIndex) {
        this.ambient = ambient;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void visit(int position, TileState tileState) {
        if (tileState.type == 1) {
            boolean isNeighborTile =
                    !ambient
                            && (position >= selectedIndex - 1)
                            && (position <= selectedIndex + 1);
            for (AttachableDrawable drawable :
                    (Collection<AttachableDrawable>) tileState.contents.values()) {
                TileRendererWrapper tileRenderer = (TileRendererWrapper) drawable.attachable;
                if (tileRenderer != null) {
                    tileRenderer.setUpdatesEnabled(isNeighborTile);
                }
            }
        }
    }
}
