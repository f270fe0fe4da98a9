/*
 * Holds a chip styled from a theme attribute; its taps go through DispatchingClickListener kind 2,
 * which sends itemId to the controller's u.
 */
package unnamed;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;

final class ChipTextViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to -3 by ListItemAdapter on bind.
     */
    public int itemId;
    public final WearChipButton chip;

    public ChipTextViewHolder(View itemView, MultiTargetHolder controller) {
        super(itemView);
        this.chip = (WearChipButton) itemView;
        WearUtils.applyChipStyle(this.chip, 2130970560);
        this.chip.setOnClickListener(new DispatchingClickListener(this, controller, 2));
    }
}
