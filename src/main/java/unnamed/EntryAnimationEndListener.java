/*
 * Calls ad on the controller's ambientController each time an animation it listens to ends; the
 * controller is fixed at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EntryAnimationEndListener extends AnimatorListenerAdapter {
    final PickerLayoutController controller;

    public EntryAnimationEndListener(PickerLayoutController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        controller.ambientController.ad();
    }
}
