/*
 * Reports the controlView's accessibility class name, or Button when there is none, and only the
 * primary text, so the secondary text is always empty. The first chip supplies these; the second
 * goes to the base class.
 */
package unnamed;

import android.view.View;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;

public final class ChipDefaultDelegate extends ChipAccessibilityDelegate {
    final WearChipButton chip;

    public ChipDefaultDelegate(WearChipButton wearChipButton, WearChipButton wearChipButton2) {
        super(wearChipButton2);
        this.chip = wearChipButton;
    }

    @Override
    public final AccessibilityState createState() {
        View view = this.chip.controlView;
        return new AccessibilityState(view != null ? view.getAccessibilityClassName() : null, this.chip.getPrimaryText(), null);
    }
}
