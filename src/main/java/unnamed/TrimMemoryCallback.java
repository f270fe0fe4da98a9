/*
 * Singleton TileVisitor that calls trimMemory on every TileRendererWrapper among a tile's contents
 * and skips other attachables.
 */
package unnamed;

import java.util.Collection;

public final class TrimMemoryCallback implements TileVisitor {
    public static final TrimMemoryCallback INSTANCE = new TrimMemoryCallback();

    private TrimMemoryCallback() {
    }

    @Override
    public final void visit(int i, TileState tileState) {
        for (AttachableDrawable attachableDrawable : (Collection<AttachableDrawable>) tileState.contents.values()) {
            Attachable attachable = attachableDrawable.attachable;
            // instanceof is already false for null, so the null check adds no extra case.
            if (attachable != null && (attachable instanceof TileRendererWrapper)) {
                ((TileRendererWrapper) attachable).trimMemory();
            }
        }
    }
}
