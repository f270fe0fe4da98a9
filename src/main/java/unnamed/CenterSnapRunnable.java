package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.common.wearable.wearmaterial.picker.CenteredRecyclerView;

/**
 * The centered picker's snap task (split from CheckOffBodyTimeoutTask, kind 12): puts the view at
 * its center offset, sets up the edge-scale listener in centered mode and revalidates the adapter
 * when something changed.
 */
public final class CenterSnapRunnable implements Runnable {
    public final Object target;

    public CenterSnapRunnable(CenteredRecyclerView target) {
        this.target = target;
    }

    @Override
    public final void run() {
        CenteredRecyclerView centeredView = (CenteredRecyclerView) this.target;
        boolean notifyCentered = true;
        boolean validate = false;
        // The view moves to centerOffset only when its position differs, and validate
        // records that change.
        if (centeredView.layoutHelper.getPosition((View) this.target) != centeredView.centerOffset) {
            centeredView.layoutHelper.setPosition((View) this.target, centeredView.centerOffset);
            validate = true;
        }
        // notifyCentered stays true only when a new edge-scale listener was just created.
        // Otherwise it follows whether the position changed.
        if (!centeredView.centered || centeredView.scrollCallback != null) {
            notifyCentered = validate;
        } else {
            centeredView.scrollCallback = new EdgeScaleScrollListener(centeredView.scrollSpeed, centeredView.edgeScale);
        }
        // Handlers are reset only while an adapter is set. The listener is detached first
        // and, in centered mode, attached again to this view.
        if (((RecyclerView) this.target).mAdapter != null) {
            ((RecyclerView) this.target).setScrollHandler(null);
            if (centeredView.scrollCallback != null) {
                centeredView.scrollCallback.attachTo(null);
            }
            if (centeredView.centered) {
                ((RecyclerView) this.target).setFlingHandler(null);
                if (centeredView.scrollCallback != null) {
                    centeredView.scrollCallback.attachTo((RecyclerView) this.target);
                }
            }
        }
        // validateAdapter runs only when something changed.
        if (notifyCentered) {
            centeredView.validateAdapter();
            return;
        }
        return;
    }
}
