/*
 * Returns the entered-text list to its resting layout when an animation ends. It sets the scale to
 * 1 in both directions, removes any vertical translation, sets the item width back to the screen's
 * lineHeight and turns scrolling back on.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class RestoreLayoutListener extends AnimatorListenerAdapter {
    final MultiTargetHolder controller;

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((EmojiRecognizerActivity) this.controller.a).enteredTextList.setScaleX(1.0f);
        ((EmojiRecognizerActivity) this.controller.a).enteredTextList.setScaleY(1.0f);
        ((EmojiRecognizerActivity) this.controller.a).enteredTextList.setTranslationY(0.0f);
        EmojiRecognizerActivity activity = (EmojiRecognizerActivity) this.controller.a;
        activity.enteredTextList.setItemWidth(activity.lineHeight);
        ((EmojiRecognizerActivity) this.controller.a).enteredTextList.setScrollEnabled(true);
    }

    public RestoreLayoutListener(MultiTargetHolder controller) {
        this.controller = controller;
    }
}
