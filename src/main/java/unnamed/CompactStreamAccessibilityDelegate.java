/*
 * Adds accessibility actions for a compact stream card's content view. A click action with a
 * caller-chosen label is added when a click listener is set, and a long-click action with the
 * expand label is added when the view is long-clickable.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class CompactStreamAccessibilityDelegate extends View.AccessibilityDelegate {
    final int actionLabelRes;
    final CompactStreamCard element;

    public CompactStreamAccessibilityDelegate(CompactStreamCard card, int actionLabelRes) {
        super();
        this.element = card;
        this.actionLabelRes = actionLabelRes;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        if (this.element.contentView.hasOnClickListeners()) {
            // 16 and 32 are the standard click and long-click action ids, so these relabel the
            // platform's own actions.
            accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(16, view.getResources().getString(this.actionLabelRes)));
        }
        if (this.element.contentView.isLongClickable()) {
            accessibilityNodeInfo.addAction(new AccessibilityNodeInfo.AccessibilityAction(32, view.getResources().getString(R.string.compact_stream_expand_action_label)));
        }
    }
}
