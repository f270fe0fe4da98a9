/*
 * Adapts AccessibilityManager's state-change callback to an owner chosen by the kind fixed at
 * construction.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

/**
 * Kind 0 forwards to A11yModule (the ActivityComponent kind, which nothing constructs, is in
 * AccessibilityStateListenerOrphans).
 */
public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final Object owner;
    private final int kind;
    public AccessibilityStateListener(A11yModule a11yModule, int kind) {
        super();
        this.kind = kind;
        this.owner = a11yModule;
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        // Only kind 0 does anything, and for it owner must be an A11yModule; any other kind
        // ignores the callback.
        switch(this.kind) {
            case 0: {
                ((A11yModule) this.owner).onAccessibilityChanged(enabled);
                return;
            }
        }

    }
}
