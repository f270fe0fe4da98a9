/*
 * Restores a view after its property animation ends, then reports that holder's animation as
 * finished to the owner.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.support.v7.widget.RecyclerView;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
   final AnimationOwner owner;
   final AnimationInfo holder;
   final ViewPropertyAnimator animator;
   final View view;

   @Override
   public final void onAnimationEnd(Animator animation) {
      // The listener is cleared first so that later use of the same animator does not call back
      // here. Alpha and translation are reset so a reused view shows at its default position and
      // opacity.
      this.animator.setListener(null);
      this.view.setAlpha(1.0F);
      this.view.setTranslationX(0.0F);
      this.view.setTranslationY(0.0F);
      this.owner.endAnimation(this.holder.holder);
      // The holder leaves the pending list before the owner is told, so the finish dispatch no
      // longer sees it as running.
      this.owner.pendingAnimations.remove(this.holder.holder);
      this.owner.dispatchAnimationFinished();
   }

   public ViewAnimatorListener(AnimationOwner owner, AnimationInfo holder, ViewPropertyAnimator animator, View view) {
      this.owner = owner;
      this.holder = holder;
      this.animator = animator;
      this.view = view;
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      RecyclerView.ViewHolder viewHolder = this.holder.holder;
   }
}
