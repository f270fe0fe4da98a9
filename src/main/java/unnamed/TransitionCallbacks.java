/*
 * Transition hooks for the popup held by a TaskRunnable2. The content becomes visible when the
 * transition prepares. At the end it is made fully opaque, and the transition and its listener are
 * released.
 */
package unnamed;

import android.view.View;

public final class TransitionCallbacks extends TransitionAdapter {
    final TaskRunnable2 owner;

    public TransitionCallbacks(TaskRunnable2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onTransitionPrepare() {
        ((PopupWindow2) owner.target).contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onTransitionEnd() {
        ((PopupWindow2) owner.target).contentView.setAlpha(1.0f);
        ((PopupWindow2) owner.target).transition.setListener(null);
        ((PopupWindow2) owner.target).transition = null;
    }
}
