package unnamed;

import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.decomposition.ComplicationComponent;

// This is an aggregate class for all of the components that make up a complication.
public final class ComplicationSlot {

    final int slotId;
    final ComplicationDrawable drawable;
    final ComplicationComponent component;
    public boolean active;
    /**
     * callback and listener start out null. The listener must be set before the drawable
     * invalidates, because invalidation calls it.
     */
    DrawableInvalidationCallback callback;
    AmbientUpdateTask listener;

    public ComplicationSlot(ComplicationComponent component, ComplicationDrawable drawable, int slotId) {
        this.component = component;
        this.drawable = drawable;
        this.slotId = slotId;
    }
}
