/*
 * Watches children joining or leaving the group. When a button is added directly to the group, it
 * gets an id if it lacks one. If it is already checked, the group's previous checked button is
 * unchecked and the new one becomes checkedId. It also receives the group's tracker as its
 * listener, and removing the button clears that listener. Every event is then forwarded to the
 * caller's listener, if one is set.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.button;

import android.view.View;
import android.view.ViewGroup;

final class PassThroughHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    final WearButtonGroup group;
    public ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener;

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (parent == this.group && (child instanceof WearButton)) {
            WearButton button = (WearButton) child;
            // -1 is View.NO_ID; giving the button a generated id lets checkedId and findViewById
            // refer to it.
            if (child.getId() == -1) {
                child.setId(View.generateViewId());
            }
            if (button.checked) {
                // The flag is set only while the old checked button is being unchecked. checkedId
                // then moves to this button, for example from 5 to the new button's id.
                this.group.protectFromCheckedChange = true;
                int checkedId = this.group.checkedId;
                if (checkedId != -1) {
                    this.group.setCheckedStateForView(checkedId, false);
                }
                this.group.protectFromCheckedChange = false;
                this.group.checkedId = button.getId();
            }
            button.widgetOnCheckedChangeListener = this.group.childOnCheckedChangeListener;
        }
        ViewGroup.OnHierarchyChangeListener listener = this.onHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == this.group && (child instanceof WearButton)) {
            ((WearButton) child).widgetOnCheckedChangeListener = null;
        }
        ViewGroup.OnHierarchyChangeListener listener = this.onHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }

    public PassThroughHierarchyChangeListener(WearButtonGroup wearButtonGroup) {
        this.group = wearButtonGroup;
    }
}
