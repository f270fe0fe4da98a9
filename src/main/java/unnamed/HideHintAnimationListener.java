/*
 * Sets the emoji screen's space button to GONE once the animation this listens to ends. The button
 * stays laid out while animating and drops out of the layout only afterwards.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class HideHintAnimationListener extends AnimatorListenerAdapter {
    final MultiTargetHolder controller;

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((EmojiRecognizerActivity) this.controller.a).spaceButton.setVisibility(View.GONE);
    }

    public HideHintAnimationListener(MultiTargetHolder controller) {
        this.controller = controller;
    }
}
