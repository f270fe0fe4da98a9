/*
 * When the animation this listens to ends, sets the secondary overlay's alpha back to 1, calls its
 * getCellScale and hides it, so it starts fully opaque the next time it is shown. setState runs
 * the same steps when leaving state 8.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class ResetViewListener extends AnimatorListenerAdapter {
    final MultiTargetHolder controller;

    @Override
    public final void onAnimationEnd(Animator animation) {
        ((EmojiRecognizerActivity) this.controller.a).secondaryOverlay.setAlpha(1.0f);
        ((EmojiRecognizerActivity) this.controller.a).secondaryOverlay.getCellScale();
        ((EmojiRecognizerActivity) this.controller.a).secondaryOverlay.setVisibility(View.GONE);
    }

    public ResetViewListener(MultiTargetHolder controller) {
        this.controller = controller;
    }
}
