/*
 * Bundles a tray's state machine with its mode, target state, scroll bounds, scroll gate and
 * accessibility action, and builds an input handler and accessibility delegate that read back from
 * this object.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The config for a tray.
 */
public final class TrayConfig {

    public final TrayStateMachine controller;
    public final DisplayMode mode;
    public final AccessibilityNodeInfo.AccessibilityAction scrollAction;
    public final int targetState;
    public final View.AccessibilityDelegate accessibilityDelegate;
    public final UiModeInputHandler actionHandler;
    public final ScrollGate scrollGate;
    public final Integer lowerBound;
    public final Integer upperBound;

    public TrayConfig(TrayStateMachine controller, DisplayMode mode, int targetState, AccessibilityNodeInfo.AccessibilityAction scrollAction, Integer lowerBound, Integer upperBound, ScrollGate scrollGate) {
        this.actionHandler = new ModeHandlerAdapter(this, 3);
        this.accessibilityDelegate = new TrayAccessibilityDelegate(this);
        this.controller = controller;
        this.mode = mode;
        this.targetState = targetState;
        this.scrollAction = scrollAction;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.scrollGate = scrollGate;
    }

    /**
     * Retracts an open tray without animation, but only below API level R and only when
     * targetState is 1; on R and later, or with any other target, it returns without change.
     * Example: on API 29 with targetState 1 and the tray open, retract(false) runs.
     */
    public final void collapseForAccessibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return;
        }

        if (targetState != 1) {
            return;
        }

        if (!controller.isOpen()) {
            return;
        }

        controller.retract(false);
    }
}
