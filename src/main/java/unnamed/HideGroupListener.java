/*
 * Sets the emoji screen's placeholder text to GONE when the animation this listens to ends. The
 * view stays laid out while the animation runs and leaves the layout afterwards.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class HideGroupListener extends AnimatorListenerAdapter {
    final MultiTargetHolder controller;

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((EmojiRecognizerActivity) this.controller.a).placeholderText.setVisibility(View.GONE);
    }

    public HideGroupListener(MultiTargetHolder controller) {
        this.controller = controller;
    }
}
