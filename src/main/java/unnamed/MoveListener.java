/*
 * Wraps another animator listener for one item move. On cancel it zeroes only the translation axes
 * the move used, and on end it detaches itself from the ViewPropertyAnimator before passing each
 * event on.
 */
package unnamed;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

public final class MoveListener extends DelegatingAnimatorListener {
  final int deltaX;
  final StreamViewHolder holder;
  final int deltaY;
  final ViewPropertyAnimator animator;

  @Override
  public void onAnimationCancel(Animator animation) {
    if (deltaX != 0) {
      holder.itemView.setTranslationX(0.0F);
    }
    if (deltaY != 0) {
      holder.itemView.setTranslationY(0.0F);
    }
    super.onAnimationCancel(animation);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // View.animate() returns the same animator for a view, so clearing the listener stops later
    // animations on that view from calling back here.
    animator.setListener(null);
    super.onAnimationEnd(animation);
  }

  public MoveListener( Animator.AnimatorListener listener,
      int deltaX,
      StreamViewHolder holderParam,
      int deltaY,
      ViewPropertyAnimator animator) {
    super(listener);
    this.deltaX = deltaX;
    this.holder = holderParam;
    this.deltaY = deltaY;
    this.animator = animator;
  }
}
