/*
 * Ends an add animation for one holder by reporting it finished to the owning item animator,
 * dropping it from addingHolders, and then calling dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AddAnimationListener extends AnimatorListenerAdapter {
  final RecyclerItemAnimator owner;
  final StreamViewHolder holder;

  public AddAnimationListener(RecyclerItemAnimator animator, StreamViewHolder viewHolder) {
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
    // The holder is removed before dispatchFinishedWhenDone runs, so that call already sees
    // addingHolders without it.
    this.owner.addingHolders.remove(this.holder);
    owner.dispatchFinishedWhenDone();
  }
}
