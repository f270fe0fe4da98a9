/*
 * Sets the container to GONE when the animation ends; Animator also calls onAnimationEnd after a
 * cancel, so a cancelled animation hides it too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class HideOnEndListener extends AnimatorListenerAdapter {

    final ViewGroup container;

    public HideOnEndListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        container.setVisibility(View.GONE);
    }
}
