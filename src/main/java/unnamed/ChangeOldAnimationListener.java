/*
 * Ends the entry of the new row in a change animation. It resets the holder's state, reports the
 * holder finished, removes it from movingHolders, and then calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ChangeOldAnimationListener extends AnimatorListenerAdapter {
  final RecyclerItemAnimator owner;
  final StreamViewHolder holder;

  public ChangeOldAnimationListener(RecyclerItemAnimator animator, StreamViewHolder viewHolder) {
    super();
    this.owner = animator;
    this.holder = viewHolder;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    StreamViewHolder holder = this.holder;
    if (holder != null) {
      // The state is reset before the finish is dispatched, so whatever runs on that dispatch sees
      // the holder with its change offsets cleared.
      holder.resetState();
      owner.dispatchAnimationFinished(this.holder);
      owner.movingHolders.remove(this.holder);
      owner.dispatchFinishedWhenDone();
    }
  }
}
