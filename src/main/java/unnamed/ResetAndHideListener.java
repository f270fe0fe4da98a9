/*
 * At animation end, returns both the container and the child to zero X and Y translation and hides
 * only the child. A later show then starts from the laid-out position instead of the offset this
 * animation left.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class ResetAndHideListener extends AnimatorListenerAdapter {

    final ViewGroup container;
    final View child;

    public ResetAndHideListener(ViewGroup container, View child) {
        this.container = container;
        this.child = child;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        container.setTranslationX(0);
        container.setTranslationY(0);
        child.setVisibility(View.GONE);
        child.setTranslationX(0);
        child.setTranslationY(0);
    }
}
