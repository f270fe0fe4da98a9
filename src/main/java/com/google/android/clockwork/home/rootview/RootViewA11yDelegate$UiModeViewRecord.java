/*
 * Immutable record tying a view to an optional accessibility action and an optional
 * bring-on-screen callback. RootViewA11yDelegate pairs each record with a UiMode in its list.
 */
package com.google.android.clockwork.home.rootview;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.clockwork.home.moduleframework.RootView$ChildOnScreenCallback;

final class RootViewA11yDelegate$UiModeViewRecord {
    /**
     * May be null; a matching action then falls through to the default handling.
     */
    public final RootView$ChildOnScreenCallback onScreenCallback;
    public final AccessibilityNodeInfo.AccessibilityAction action;
    public final View view;

    public RootViewA11yDelegate$UiModeViewRecord(
            View view,
            AccessibilityNodeInfo.AccessibilityAction action,
            RootView$ChildOnScreenCallback onScreenCallback) {
        this.view = view;
        this.action = action;
        this.onScreenCallback = onScreenCallback;
    }
}
