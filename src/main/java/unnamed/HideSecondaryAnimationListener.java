/*
 * Sets the emoji screen's empty-state view to GONE when the animation this listens to ends. The
 * view stays laid out during the animation and leaves the layout only once it completes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class HideSecondaryAnimationListener extends AnimatorListenerAdapter {
    final MultiTargetHolder controller;

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((EmojiRecognizerActivity) this.controller.a).emptyState.setVisibility(View.GONE);
    }

    public HideSecondaryAnimationListener(MultiTargetHolder controller) {
        this.controller = controller;
    }
}
