/*
 * Finishes a confirmation overlay's fade-out: when the animation ends it detaches the view from
 * its parent, clears isShowing so show works again, notifies the listener if one is set and clears
 * focus.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

public final class OverlayHideListener implements Animation.AnimationListener {
    final ConfirmationOverlay overlay;

    @Override
    public final void onAnimationEnd(Animation animation) {
        ((ViewGroup) this.overlay.view.getParent()).removeView(this.overlay.view);
        this.overlay.isShowing = false;
        OverlayCallback listener = this.overlay.listener;
        if (listener != null) {
            listener.onHidden();
        }
        this.overlay.view.clearFocus();
    }

    public OverlayHideListener(ConfirmationOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.overlay.view.clearAnimation();
    }
}
