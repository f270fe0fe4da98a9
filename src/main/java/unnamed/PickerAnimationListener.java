/*
 * Animator listener that sets the picker view's animating flag when an animation starts. End and
 * cancel keep AnimatorListenerAdapter's empty bodies, so nothing here clears the flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

public final class PickerAnimationListener extends AnimatorListenerAdapter {
    final WatchFacePickerView view;

    @Override
    public final void onAnimationStart(Animator animator) {
        view.animating = true;
    }

    public PickerAnimationListener(WatchFacePickerView view) {
        this.view = view;
    }
}
