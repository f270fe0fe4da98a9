/*
 * Exposes the tray to accessibility through its TrayConfig owner. While the controller is open,
 * the node is scrollable and carries the owner's scroll action; while retracted, it is only marked
 * visible to the user. Performing the scroll action retracts the tray with animation, and gaining
 * accessibility focus opens it with animation; both report the action as handled. Every other
 * action goes to the default delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * AccessibilityDelegate for the tray.
 */
final class TrayAccessibilityDelegate extends View.AccessibilityDelegate {

    final TrayConfig owner;

    public TrayAccessibilityDelegate(TrayConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        if (owner.controller.isOpen()) {
            AccessibilityNodeInfo.AccessibilityAction scrollAction = owner.scrollAction;
            if (scrollAction != null) {
                info.addAction(scrollAction);
            }
            info.setScrollable(true);
        } else {
            info.setVisibleToUser(true);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle args) {
        AccessibilityNodeInfo.AccessibilityAction scrollAction = owner.scrollAction;
        if (scrollAction != null && action == scrollAction.getId()) {
            owner.controller.retract(true);
            return true;
        } else if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
            owner.controller.open(true);
            return true;
        }

        return super.performAccessibilityAction(view, action, args);
    }
}
