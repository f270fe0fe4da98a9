// Stand-in for the wearable support library's SimpleAnimatorListener (not served by any registry).
package android.support.wearable.view;

import android.animation.Animator;

/** An animator listener that tells a completed animation from a cancelled one. */
public class SimpleAnimatorListener implements Animator.AnimatorListener {
  private boolean wasCanceled;

  @Override
  public void onAnimationStart(Animator animator) {
    wasCanceled = false;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    wasCanceled = true;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (!wasCanceled) {
      onAnimationComplete(animator);
    }
  }

  @Override
  public void onAnimationRepeat(Animator animator) {}

  /** Called when the animation ends without having been cancelled. */
  public void onAnimationComplete(Animator animator) {}

  public boolean wasCanceled() {
    return wasCanceled;
  }
}
