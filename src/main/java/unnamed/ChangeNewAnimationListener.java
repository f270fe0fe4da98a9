/*
 * Ends the exit of the old row in a change animation. When a holder is present, it reports that
 * holder finished, removes it from movingHolders, and then calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ChangeNewAnimationListener extends AnimatorListenerAdapter {
  final RecyclerItemAnimator owner;
  final StreamViewHolder holder;

  public ChangeNewAnimationListener(RecyclerItemAnimator animator, StreamViewHolder viewHolder) {
    super();
    this.owner = animator;
    this.holder = viewHolder;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // The runner passes the change's old holder here, which is null when the change has no old
    // row, so nothing is reported then.
    if (this.holder != null) {
      owner.dispatchAnimationFinished(this.holder);
      owner.movingHolders.remove(this.holder);
      owner.dispatchFinishedWhenDone();
    }
  }
}
