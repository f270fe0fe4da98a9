/*
 * Runnable that fades out the overlay's view with the platform fade-out animation; the attached
 * RemoveViewOnAnimationEnd listener detaches the view and reports it hidden once the fade ends.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

final class FadeOutRunnable implements Runnable
{
    final ConfirmationOverlay2 target;
    
    public FadeOutRunnable(final ConfirmationOverlay2 target) {
        this.target = target;
    }
    
    @Override
    public final void run() {
        final ConfirmationOverlay2 target = this.target;
        final Animation loadAnimation = AnimationUtils.loadAnimation(target.view.getContext(), android.R.anim.fade_out);
        loadAnimation.setAnimationListener(new RemoveViewOnAnimationEnd(target));
        target.view.startAnimation(loadAnimation);
    }
}
