/*
 * Passes the close animation's outcome to the controller's ambientController: a cancel calls
 * onTransitionCancelled and a normal end calls onCloseFinished. The holder is read when the
 * callback fires and must be set by then, or Preconditions.checkNotNull throws
 * NullPointerException.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

final class CloseAnimatorListener extends AnimatorListenerAdapter
{
    final LauncherScrollController controller;
    
    @Override
    public final void onAnimationCancel(final Animator animator) {
        final MultiTargetHolder ambientController = this.controller.ambientController;
        Preconditions.checkNotNull(ambientController);
        ambientController.onTransitionCancelled();
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        final MultiTargetHolder ambientController = this.controller.ambientController;
        Preconditions.checkNotNull(ambientController);
        ambientController.onCloseFinished();
    }
    
    public CloseAnimatorListener(final LauncherScrollController controller) {
        this.controller = controller;
    }
}
