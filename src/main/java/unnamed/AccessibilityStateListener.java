package unnamed;

import android.view.accessibility.AccessibilityManager;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Kind 0 forwards to A11yModule, and any other kind goes to the ActivityComponent callback. The
 * constructor must match the kind or the cast fails.
 */
public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final Object owner;
    private final int kind;
    public AccessibilityStateListener(ActivityComponent activityComponent, int kind) {
        super();
        this.kind = kind;
        this.owner = activityComponent;
    }

    public AccessibilityStateListener(A11yModule a11yModule, int kind) {
        super();
        this.kind = kind;
        this.owner = a11yModule;
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        switch(this.kind) {
            case 0: {
                ((A11yModule) this.owner).onAccessibilityChanged(enabled);
                return;
            }
        }

        ((ActivityComponent) this.owner).accessibilityCallback.onAccessibilityChanged(enabled);
    }
}
