/*
 * Drawable.Callback tied to one complication index of a ComplicationDecomposer. When a drawable
 * asks to be redrawn, it looks up that slot under the decomposer's lock and refreshes the slot's
 * listener; schedule and unschedule requests are ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class DrawableInvalidationCallback implements Drawable.Callback {

    final ComplicationDecomposer owner;
    private final int index;

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        ComplicationDecomposer decomposer = this.owner;
        int id = this.index;
        synchronized (decomposer.lock) {
            ComplicationSlot slot = (ComplicationSlot) decomposer.complications.get(id);
            // An index with no slot in the map is ignored.
            if (slot != null) {
                slot.listener.refresh();
            }
        }
    }

    public DrawableInvalidationCallback(ComplicationDecomposer decomposer, int id) {
        this.owner = decomposer;
        this.index = id;
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
    }
}
