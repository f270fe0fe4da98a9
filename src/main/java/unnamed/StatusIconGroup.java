/*
 * Groups status icon views that share one parent and limits how many are visible, with an optional
 * selected icon whose container is shown only while it is visible. Each StatusIconHolder points
 * back to its group, and a change in its visible flag calls updateVisibility, which walks the
 * icons in list order.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class StatusIconGroup {

    public final FrameLayout container;

    public final int dataIndicatorIconLargeSpacing;

    public final int dataIndicatorIconSpacing;

    public final int dataIndicatorIconWidth;

    public StatusIconHolder selectedIcon = null;

    public final ArrayList icons;

    public final ViewGroup parent;

    /**
     * The list must be non-empty, since its first icon's parent becomes the shared parent. Any
     * icon with a different parent throws IllegalArgumentException. The list is copied, so later
     * changes to the caller's list are not seen.
     */
    public StatusIconGroup(Resources resources, FrameLayout container, List icons, StatusIconTrayUiTheme resource) {
        this.container = container;
        this.icons = new ArrayList(icons);
        this.parent = (ViewGroup) ((StatusIconHolder) icons.get(0)).view.getParent();
        Iterator iterator = icons.iterator();
        while (iterator.hasNext()) {
            StatusIconHolder statusIconHolder = (StatusIconHolder) iterator.next();
            statusIconHolder.group = this;
            if (statusIconHolder.view.getParent() != this.parent) {
                String str = statusIconHolder.name;
                throw new IllegalArgumentException("Icon " + str + " doesn't have the right parent.");
            }
        }
        this.dataIndicatorIconWidth = resources.getDimensionPixelSize(resource.dataIndicatorIconWidthResId);
        this.dataIndicatorIconSpacing = resources.getDimensionPixelOffset(resource.dataIndicatorIconSpacingResId);
        this.dataIndicatorIconLargeSpacing = resources.getDimensionPixelOffset(resource.dataIndicatorIconLargeSpacingResId);
        updateVisibility();
    }

    public final void updateVisibility() {
        StatusIconHolder statusIconHolder = this.selectedIcon;
        // Number of non-selected visible icons that may still be shown.
        int i = 4;
        // With no visible selected icon, the container is hidden and five visible icons may show
        // instead of four.
        if (statusIconHolder == null || !statusIconHolder.visible) {
            this.container.setVisibility(View.GONE);
            i = 5;
        } else {
            this.container.setVisibility(View.VISIBLE);
        }
        List list = this.icons;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            StatusIconHolder statusIconHolder2 = (StatusIconHolder) list.get(i2);
            boolean z = false;
            if (statusIconHolder2.visible && statusIconHolder2 == statusIconHolder) {
                z = true;
            }
            // Example: with no selection and seven visible icons, the first five show and the
            // other two are hidden. If the seventh is the visible selected icon, the first four
            // show, the fifth and sixth are hidden, and the seventh shows.
            if (statusIconHolder2.visible && (i > 0 || z)) {
                statusIconHolder2.view.setVisibility(View.VISIBLE);
                if (!z) {
                    i--;
                }
            } else {
                statusIconHolder2.view.setVisibility(View.GONE);
            }
        }
    }
}
