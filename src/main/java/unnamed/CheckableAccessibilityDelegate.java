/*
 * Accessibility delegate that reads its owner's state each time an event or node is built. It
 * reports the owner's widget class name (CompoundButton or Button) and the current checked flag.
 */
package unnamed;

import android.view.View;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.accessibility.AccessibilityEvent;

final class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {
    final CheckableButton owner;

    public CheckableAccessibilityDelegate(CheckableButton checkableButton) {
        super();
        this.owner = checkableButton;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(this.owner.getWidgetClassName());
        accessibilityEvent.setChecked(this.owner.checked);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setClassName(this.owner.getWidgetClassName());
        // The node is marked checkable only while the owner is grouped, matching setChecked, which
        // ignores changes otherwise.
        nodeInfo.setCheckable(this.owner.grouped);
        nodeInfo.setChecked(this.owner.checked);
    }
}
