/*
 * Forwards a dismissal to the emoji screen's mode controller by calling its D method, and does
 * nothing while the screen has no controller.
 */
package unnamed;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class ActivityAmbientCallback extends ActionCallbacks {
    final EmojiRecognizerActivity activity;

    public ActivityAmbientCallback(EmojiRecognizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        if (null != this.activity.modeController) {
            this.activity.modeController.D();
        }
    }
}
