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
            case 0:
                boolean batchVisible = this.visible;
                (((ItemBatch) obj).entries).stream().filter(ItemPredicate.test3).forEach(new FlagConsumer(batchVisible, 1));
                return;
            case 1:
                boolean entryVisible = this.visible;
                BatchEntry batchEntry = (BatchEntry) obj;
                AnimatedEntry entry = (AnimatedEntry) batchEntry;
                if (entry.visible != entryVisible) {
                    entry.visible = entryVisible;
                    if (!entryVisible) {
                        if (entry.controller.isActive()) {
                            entry.pause();
                            return;
                        }
                        return;
                    }
                    entry.controller.resume();
                    return;
                }
                return;
            case 2:
                boolean visible = this.visible;
                DrawableGroup group = (DrawableGroup) obj;
                for (OverlayHost host : (Set<OverlayHost>) group.animators) {
                    ((AnimatedVectorDrawable) host.third).setVisible(visible, false);
                }
                Iterator it = group.seekables.iterator();
                while (it.hasNext()) {
                    ((SeekableAnimatedVectorDrawable) ((Shim) it.next()).delegate).setVisible(visible, false);
                }
                group.allItems.forEach(new FlagConsumer(visible, 0));
                return;
            default:
                boolean ambientVisible = this.visible;
                TileRendererDelegate delegate = (TileRendererDelegate) obj;
                long timeout = ProtoTileRenderer.DEFAULT_TIMEOUT_MILLIS;
                delegate.F(ambientVisible);
                return;
        }
    }
}
