/*
 * Ends a move animation for one holder. It reports the holder finished to the owning animator,
 * removes it from changingHolders, and then calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class MoveAnimationListener extends AnimatorListenerAdapter {
  final RecyclerItemAnimator owner;
  final StreamViewHolder holder;

  public MoveAnimationListener(RecyclerItemAnimator animator, StreamViewHolder viewHolder) {
    super();
    this.owner = animator;
    this.holder = viewHolder;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    this.owner.dispatchAnimationFinished(this.holder);
    // Removal comes before dispatchFinishedWhenDone, so that call already sees changingHolders
    // without this holder.
    this.owner.changingHolders.remove(this.holder);
    this.owner.dispatchFinishedWhenDone();
  }
}
