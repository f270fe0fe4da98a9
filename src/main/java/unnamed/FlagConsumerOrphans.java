/*
 * Applies a visibility flag to animated drawables, with the mode choosing the scope. Mode 2 sets
 * every animated and seekable vector drawable in a group, then passes the flag to mode 0 for each
 * item. Mode 0 filters a batch's entries and hands each one to mode 1, which updates a single
 * entry.
 */
package unnamed;

import android.graphics.drawable.AnimatedVectorDrawable;
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The FlagConsumer modes that nothing outside them constructs (2, the drawable group, and the batch modes 0 and 1 that it chains to), whose types are declared nowhere (split from it). Out of the build.
 */
public final class FlagConsumerOrphans implements Consumer {
    private final int mode;
    public final boolean visible;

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
                // Nothing happens when the entry already has this visibility, so repeated calls
                // never pause or resume twice.
                if (entry.visible != entryVisible) {
                    entry.visible = entryVisible;
                    // Hiding pauses an entry only when its controller is active; showing resumes
                    // the controller unconditionally.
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
                // The false argument to setVisible keeps each drawable's animation from
                // restarting.
                for (OverlayHost host : (Set<OverlayHost>) group.animators) {
                    ((AnimatedVectorDrawable) host.third).setVisible(visible, false);
                }
                Iterator it = group.seekables.iterator();
                while (it.hasNext()) {
                    ((SeekableAnimatedVectorDrawable) ((Shim) it.next()).delegate).setVisible(visible, false);
                }
                group.allItems.forEach(new FlagConsumer(visible, 0));
                return;
        }
    }
}
