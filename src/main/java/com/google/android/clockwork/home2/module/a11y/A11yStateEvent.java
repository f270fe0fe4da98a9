/*
 * Immutable snapshot of the accessibility and touch exploration flags; its package-private
 * constructor means only code in this package, such as A11yModule, can build one.
 */
package com.google.android.clockwork.home2.module.a11y;

public final class A11yStateEvent {
    public final boolean mIsAccessibilityEnabled;
    public final boolean mTouchExplorationEnabled;

    A11yStateEvent(boolean isAccessibilityEnabled, boolean touchExplorationEnabled) {
        mIsAccessibilityEnabled = isAccessibilityEnabled;
        mTouchExplorationEnabled = touchExplorationEnabled;
    }
}
