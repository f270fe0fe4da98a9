/*
 * Animation callback that FacePickerActions installs on the education overlay. When the overlay
 * calls onAnimationEnd, it clears the picker state's eduVisible flag and restarts the exit timeout
 * that was cancelled while the overlay showed.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

final class EduDismissCallback extends Animatable2.AnimationCallback {
    final WatchFacePickerView view;

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        WatchFacePickerController wf = (WatchFacePickerController)view.ambientController.a;
        wf.state.eduVisible = false;
        wf.resetExitTimeout();
    }

    public EduDismissCallback(WatchFacePickerView view) {
        this.view = view;
    }
}
