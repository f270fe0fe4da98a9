/*
 * Returns the entered-text list's horizontal translation to 0 when the animation this listens to
 * ends, so the list is back at its laid-out position after sliding.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class ResetTranslationListener extends AnimatorListenerAdapter {
    final MultiTargetHolder controller;

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((EmojiRecognizerActivity) this.controller.a).enteredTextList.setTranslationX(0.0f);
    }

    public ResetTranslationListener(MultiTargetHolder controller) {
        this.controller = controller;
    }
}
