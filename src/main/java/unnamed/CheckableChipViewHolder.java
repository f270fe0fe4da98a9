/*
 * Turns an inflated WearChipButton into a checkable chip row. It styles the chip from a theme
 * attribute, sends taps to DispatchingClickListener kind 4, and sends checked-state changes to
 * ChipCheckListener, and both report to the same controller.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import android.support.v7.widget.RecyclerView;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;

final class CheckableChipViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by ListItemAdapter on bind; both listeners null-check it, so it must be bound before the
     * chip is tapped or toggled.
     */
    public CheckableChipItem item;
    public final WearChipButton chip;

    public CheckableChipViewHolder(View view, MultiTargetHolder ambientController) {
        super(view);
        this.chip = (WearChipButton) view;
        this.chip.setCheckable(true);
        int[] iArr = new int[]{16842964};
        Context context = this.chip.getContext();
        // Resolves a style through the theme and reads the single attribute in iArr from it; the
        // TypedArray is recycled right after use.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(WearUtils.resolveThemeResourceId(context, 2130970562), iArr);
        // The chip's background is replaced only when that style defines the attribute.
        if (obtainStyledAttributes.hasValue(0)) {
            this.chip.setBackground(obtainStyledAttributes.getDrawable(0));
        }
        obtainStyledAttributes.recycle();
        WearUtils.applyChipStyle(this.chip, 2130970562);
        this.chip.setOnClickListener(new DispatchingClickListener(this, ambientController, 4));
        this.chip.setCheckedChangeListener(new ChipCheckListener(this, ambientController));
    }
}
