/*
 * Sets the list view's ab flag when an animation ends without a cancel; it does not call
 * onAnimationFinished as its parent does.
 */
package unnamed;

import android.animation.Animator;
import android.support.wearable.view.WearableListView;

public final class ListDismissListener extends CancelAwareAnimatorListener {
    final WearableListView listView;

    public ListDismissListener(WearableListView wearableListView) {
        this.listView = wearableListView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.listView.ab = true;
        }
    }
}
