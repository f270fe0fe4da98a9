/*
 * Restores a view holder's item view to full opacity once a fade-out ends, then forwards the end
 * event to the wrapped listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

/** {@link Animator.AnimatorListener} for resetting the alpha of a view after it's animated out. */
final class AlphaResetAnimatorListener extends DelegatingAnimatorListener {
  final ViewPropertyAnimator animator;
  final StreamViewHolder owner;

  public AlphaResetAnimatorListener(
      Animator.AnimatorListener delegate,
      ViewPropertyAnimator animator,
      StreamViewHolder owner) {
    super(delegate);
    this.animator = animator;
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Detach first, since a ViewPropertyAnimator keeps its listener for later animations on the
    // same view.
    animator.setListener(null);
    owner.itemView.setAlpha(1f);
    super.onAnimationEnd(animation);
  }
}
