/*
 * Passes its stored visible flag to a TileRendererDelegate through F. accept has only a default
 * branch, so mode never changes the action.
 */
package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;

import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable;


import java.util.Iterator;
import java.util.Set;
import java.util.function.Consumer;

public final class FlagConsumer implements Consumer {
    // Selects which action accept performs.
    private final int mode;
    public final boolean visible;

    public FlagConsumer(boolean visible, int mode) {
        this.mode = mode;
        this.visible = visible;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            default:
                boolean ambientVisible = this.visible;
                // The argument must be a TileRendererDelegate; any other object fails the cast
                // with ClassCastException.
                TileRendererDelegate delegate = (TileRendererDelegate) obj;
                long timeout = ProtoTileRenderer.DEFAULT_TIMEOUT_MILLIS;
                delegate.F(ambientVisible);
                return;
        }
    }
}
