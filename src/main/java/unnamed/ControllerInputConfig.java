package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * How the user interacts with heads-up notifications: whether touch exploration (a screen reader)
 * is on, which asks for the overlay's accessibility timing.
 */
public final class ControllerInputConfig {
    public final boolean touchExplorationEnabled;

    private ControllerInputConfig(boolean touchExplorationEnabled) {
        this.touchExplorationEnabled = touchExplorationEnabled;
    }

    public static ControllerInputConfig get(Context context) {
        AccessibilityManager accessibilityManager =
                context.getSystemService(AccessibilityManager.class);
        return new ControllerInputConfig(
                accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled());
    }
}
