/*
 * When an animation ends, returns the primary overlay to full opacity and calls its getCellScale.
 * The scale goes back to 1 in both directions only if the listener was built with resetScale true;
 * otherwise the overlay keeps its animated scale.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class ScaleResetAnimationListener extends AnimatorListenerAdapter {
    final EmojiRecognizerActivity activity;
    final boolean resetScale;

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.resetScale) {
            this.activity.primaryOverlay.setScaleX(1.0f);
            this.activity.primaryOverlay.setScaleY(1.0f);
        }

        this.activity.primaryOverlay.setAlpha(1.0f);
        this.activity.primaryOverlay.getCellScale();
    }

    public ScaleResetAnimationListener(EmojiRecognizerActivity activity, boolean resetScale) {
        this.activity = activity;
        this.resetScale = resetScale;
    }
}
