/*
 * Resets two fields of an ActionBarOverlayLayout, i to null and f to false, when its animation
 * stops.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.ActionBarOverlayLayout;

public final class OverlayAnimationListener extends AnimatorListenerAdapter {
    final ActionBarOverlayLayout layout;

    public OverlayAnimationListener(ActionBarOverlayLayout actionBarOverlayLayout) {
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        actionBarOverlayLayout.i = null;
        actionBarOverlayLayout.f = false;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        actionBarOverlayLayout.i = null;
        actionBarOverlayLayout.f = false;
    }
}
