/*
 * Ends a remove animation for one holder. It reports the holder finished to the owning animator,
 * drops it from removingHolders, and then calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RemoveAnimationListener extends AnimatorListenerAdapter {
  final RecyclerItemAnimator owner;
  final StreamViewHolder holder;

  public RemoveAnimationListener(RecyclerItemAnimator animator, StreamViewHolder viewHolder) {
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
    // Removal comes before dispatchFinishedWhenDone, so that call already sees removingHolders
    // without this holder.
    this.owner.removingHolders.remove(this.holder);
    owner.dispatchFinishedWhenDone();
  }
}
