/*
 * Holds a chip with no extra style applied; its taps go through DispatchingClickListener kind 0,
 * which passes itemId to the controller's u.
 */
package unnamed;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;

public final class ChipViewHolder extends RecyclerView.ViewHolder {
    /**
     * Copied from the bound ChipItem's itemId on each bind.
     */
    public int itemId;
    public final WearChipButton chip;

    public ChipViewHolder(View itemView, MultiTargetHolder controller) {
        super(itemView);
        this.chip = (WearChipButton) itemView;
        this.chip.setOnClickListener(new DispatchingClickListener(this, controller, 0));
    }
}
