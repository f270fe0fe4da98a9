/*
 * Animator listener that reveals host.animatedView. On start it makes the view visible and
 * requests insets from its parent; on end it sets full opacity, detaches itself and clears
 * host.fadeAnimator.
 */
package unnamed;

import android.view.View;

public final class ViewRevealListener extends AnimatorListenerBase {
    final PopupWindow2 host;

    public ViewRevealListener(PopupWindow2 host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationEnd() {
        host.animatedView.setAlpha(1.0f);
        // The listener is removed before the reference is cleared, because fadeAnimator is null
        // afterwards.
        host.fadeAnimator.setListener(null);
        host.fadeAnimator = null;
    }

    @Override
    public final void onAnimationStart() {
        host.animatedView.setVisibility(0);
        // A view's parent can be a ViewParent that is not a View, so insets are requested only
        // from View parents.
        if (host.animatedView.getParent() instanceof View) {
            ViewInsetsHelper.requestApplyInsets((View) host.animatedView.getParent());
        }
    }
}
