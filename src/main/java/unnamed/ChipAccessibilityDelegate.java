/*
 * Builds accessibility events and node info for a chip from a fresh AccessibilityState on each
 * call, supplied by the subclass's createState, plus the chip's checkable and checked fields.
 * Events get each non-empty text as its own entry, while node info joins them into one string.
 */
package unnamed;

import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;

abstract class ChipAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final WearChipButton chip;

    /**
     * This chip supplies only checkable and checked; subclasses read texts from a chip of their
     * own.
     */
    public ChipAccessibilityDelegate(WearChipButton wearChipButton) {
        this.chip = wearChipButton;
    }

    public abstract AccessibilityState createState();

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        populateEvent(accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        AccessibilityState createState = createState();
        nodeInfo.setClassName(createState.className);
        // Example: primary "Wi-Fi" with secondary "On" gives "Wi-Fi, On". An empty secondary gives
        // the primary alone, and an empty primary gives null even when a secondary is set.
        nodeInfo.setText((createState.primaryText.length() == 0 ? null : createState.secondaryText.length() == 0 ? createState.primaryText : createState.primaryText.toString() + ", " + createState.secondaryText.toString()));
        // The checkable flag is set on node info only; events carry checked but no checkable flag.
        nodeInfo.setCheckable(this.chip.checkable);
        nodeInfo.setChecked(this.chip.checked);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        populateEvent(accessibilityEvent);
    }

    private final void populateEvent(AccessibilityEvent accessibilityEvent) {
        AccessibilityState createState = createState();
        accessibilityEvent.setClassName(createState.className);
        if (createState.primaryText.length() > 0) {
            accessibilityEvent.getText().add(createState.primaryText);
        }
        if (createState.secondaryText.length() > 0) {
            accessibilityEvent.getText().add(createState.secondaryText);
        }
        accessibilityEvent.setChecked(this.chip.checked);
    }
}
