package unnamed;

import java.util.function.BiConsumer;

/**
 * Destroys the renderer of one ProtoTiles tile contents entry (host to contents); used on the
 * contents of tiles that vanished or changed.
 */
public final class TileContentDestroyer implements BiConsumer {
    public static final TileContentDestroyer INSTANCE = new TileContentDestroyer();

    @Override
    public final void accept(Object host, Object contents) {
        ((TileRendererWrapper) ((AttachableDrawable) contents).attachable).destroy();
    }
}
