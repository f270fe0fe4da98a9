package unnamed;

import android.view.accessibility.AccessibilityManager;
import dagger.hilt.android.components.ActivityComponent;

/**
 * The AccessibilityStateListener kind that forwards to an ActivityComponent's callback: nothing
 * constructs it and the callback field is declared nowhere (split from it). Out of the build.
 */
public final class AccessibilityStateListenerOrphans implements AccessibilityManager.AccessibilityStateChangeListener {
    public final Object owner;
    private final int kind;
    public AccessibilityStateListenerOrphans(ActivityComponent activityComponent, int kind) {
        super();
        this.kind = kind;
        this.owner = activityComponent;
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        ((ActivityComponent) this.owner).accessibilityCallback.onAccessibilityChanged(enabled);
    }
}
