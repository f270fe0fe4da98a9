/*
 * Vertical layout that stores the id of its checked child button in checkedId, where -1 means
 * none. Its hierarchy listener updates that id as buttons are added, and onFinishInflate then
 * checks the matching view. protectFromCheckedChange is set around each checked-state change the
 * group makes itself. Accessibility events and node info report this class's name.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.button;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

public final class WearButtonGroup extends LinearLayout {
    public int checkedId = -1;
    public final CheckedStateTracker childOnCheckedChangeListener;
    public boolean protectFromCheckedChange = false;
    private final PassThroughHierarchyChangeListener passThroughListener;

    public WearButtonGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.childOnCheckedChangeListener = new CheckedStateTracker(this);
        this.passThroughListener = new PassThroughHierarchyChangeListener(this);
        // The call goes to super because the override below only stores the caller's listener, so
        // the constructor is the one place the pass-through listener gets installed.
        super.setOnHierarchyChangeListener(passThroughListener);
    }

    protected final void onFinishInflate() {
        super.onFinishInflate();
        int id = this.checkedId;
        if (id != -1) {
            this.protectFromCheckedChange = true;
            // Re-applies the checked state once children exist; if the id matches no WearButton,
            // nothing changes.
            setCheckedStateForView(id, true);
            this.protectFromCheckedChange = false;
        }
    }

    protected final LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new LayoutParams(-2, -2);
    }

    final void setCheckedStateForView(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof WearButton) {
            ((WearButton) view).setChecked(checked);
        }
    }

    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        accessibilityEvent.setClassName(WearButtonGroup.class.getName());
    }

    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(WearButtonGroup.class.getName());
    }

    // The group keeps its own listener installed and forwards events to the caller's one.
    public final void setOnHierarchyChangeListener(OnHierarchyChangeListener onHierarchyChangeListener) {
        this.passThroughListener.onHierarchyChangeListener = onHierarchyChangeListener;
    }
}
