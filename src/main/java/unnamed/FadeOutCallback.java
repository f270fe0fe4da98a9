/*
 * Animation callback for the education overlay's secondary icon. When its animation ends, it hides
 * that icon, fades the title to transparent over 200 ms, and then runs DispatchRunnable6 on the
 * overlay with argument 2.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.view.View;

final class FadeOutCallback extends Animatable2.AnimationCallback {
    final EducationOverlay owner;

    public FadeOutCallback(EducationOverlay overlay) {
        super();
        owner = overlay;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        owner.secondaryIcon.setVisibility(View.INVISIBLE);
        EducationOverlay overlay = owner;
        overlay.titleText.animate().alpha(0.0f).setDuration(200L).withEndAction(new DispatchRunnable6(overlay, 2)).start();
    }
}
