/*
 * Wraps one status icon view with its name, its index in its parent and a visible flag. setVisible
 * reports changes to the owning StatusIconGroup so that the group recounts which icons are shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class StatusIconHolder {

    public final boolean autoVisible;

    public final int index;

    public final String name;

    public final View view;

    public ViewGroup.LayoutParams layoutParams;

    public StatusIconGroup group;

    public boolean visible;

    public StatusIconHolder(String name, View view) {
        this(name, view, true);
    }

    public StatusIconHolder(String name, View view, boolean autoVisible) {
        this.visible = false;
        this.autoVisible = autoVisible;
        this.name = name;
        this.view = view;
        // The view must already be attached to a ViewGroup here, or reading the index fails.
        this.index = ((ViewGroup) view.getParent()).indexOfChild(view);
    }

    final void setVisible(boolean visible) {
        // Setting the same value again does nothing and triggers no recount.
        if (visible != this.visible) {
            this.visible = visible;
            StatusIconGroup group = this.group;
            if (group != null) {
                group.updateVisibility();
            }
        }
    }
}
