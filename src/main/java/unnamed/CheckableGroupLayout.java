/*
 * LinearLayout type that CheckableButton looks for as its parent. Being attached under one, or
 * calling setGrouped while inside one, makes a button grouped and so checkable. Its constructor
 * passes a null context to LinearLayout.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

// Stub layout: every member below throws a NullPointerException.
public final class CheckableGroupLayout extends LinearLayout {
    protected CheckableGroupLayout() {
        super(null);
    }

    @Override // android.widget.LinearLayout
    protected final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        throw null;
    }

    @Override // android.view.ViewGroup
    public final void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener) {
        throw null;
    }

    @Override // android.view.View
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        throw null;
    }

    @Override // android.view.View
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        throw null;
    }
}
