/*
 * Animation listener that, when the overlay's fade ends, detaches its view from the parent
 * ViewGroup, marks the overlay not shown and notifies its listener if one is set.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

final class RemoveViewOnAnimationEnd implements Animation.AnimationListener
{
    final ConfirmationOverlay2 target;
    
    public RemoveViewOnAnimationEnd(final ConfirmationOverlay2 target) {
        this.target = target;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        ((ViewGroup)this.target.view.getParent()).removeView(this.target.view);
        // The view is removed before shown is cleared and onHidden fires, so the callback finds it
        // already detached.
        final ConfirmationOverlay2 target = this.target;
        target.shown = false;
        final OverlayCallback listener = target.listener;
        if (listener != null) {
            listener.onHidden();
        }
    }
    
    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }
    
    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
