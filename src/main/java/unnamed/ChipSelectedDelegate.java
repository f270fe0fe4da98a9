/*
 * Like the default chip delegate, but it also reports secondaryTextView's text. The first chip
 * supplies the texts and class name, and the second gives the checked state to the base class;
 * secondaryTextView must be non-null.
 */
package unnamed;

import android.view.View;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;

public final class ChipSelectedDelegate extends ChipAccessibilityDelegate {
    final WearChipButton chip;

    public ChipSelectedDelegate(WearChipButton wearChipButton, WearChipButton wearChipButton2) {
        super(wearChipButton2);
        this.chip = wearChipButton;
    }

    @Override
    public final AccessibilityState createState() {
        View view = this.chip.controlView;
        // The secondary text comes from secondaryTextView only while it is VISIBLE. Otherwise it is empty.
        return new AccessibilityState(view != null ? view.getAccessibilityClassName() : null, this.chip.getPrimaryText(), this.chip.secondaryTextView.getVisibility() == View.VISIBLE ? this.chip.secondaryTextView.getText() : "");
    }
}
