/*
 * Hosts one view inside a FrameLayout built on that view's context, and keeps the same view typed
 * as a CollapsibleActionView.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class ActionViewFrame extends FrameLayout {
    public final CollapsibleActionView actionView;

    public ActionViewFrame(View view) {
        super(view.getContext());
        this.actionView = (CollapsibleActionView) view;
        addView(view);
    }
}
