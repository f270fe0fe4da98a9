/*
 * Relays a chip's checked-state change back to its bound CheckableChipItem and then to the
 * optional toggle callback found on the controller's a, passing the new checked value.
 */
package unnamed;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

public final class ChipCheckListener implements CheckedChangeListener {
    public final CheckableChipViewHolder holder;
    public final MultiTargetHolder controller;

    public ChipCheckListener(CheckableChipViewHolder holder, MultiTargetHolder controller) {
        this.holder = holder;
        this.controller = controller;
    }

    @Override
    public final void onCheckedChanged(CheckableItem checkableItem, boolean checked) {
        CheckableChipViewHolder checkableChipViewHolder = this.holder;
        MultiTargetHolder controller = this.controller;
        CheckableChipItem item = checkableChipViewHolder.item;
        Preconditions.checkNotNull(item);
        // Keeps the model in step with the chip; the item notifies its own listeners only if the
        // value differs.
        item.setChecked(checked);
        int itemId = checkableChipViewHolder.item.viewType;
        ToggleCallbackOwner.Listener callback = ((ToggleCallbackOwner) controller.a).toggleCallback;
        // With no callback set, the change only updates the item.
        if (callback != null) {
            callback.onToggled(checked);
        }
    }
}
