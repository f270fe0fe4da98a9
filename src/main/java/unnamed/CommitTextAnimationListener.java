/*
 * Finishes the animation that carries a chosen emoji into the entered text. When the animation
 * ends, it hides the moving text view. If the screen has a mode controller, it then adds the emoji
 * to the controller's pending texts, hands the whole list to the screen, switches to state 2 and
 * records the emoji as recent.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

public final class CommitTextAnimationListener extends AnimatorListenerAdapter {
    final EmojiRecognizerActivity activity;
    final CharSequence text;

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.activity.animatedText.setVisibility(View.GONE);

        MultiTargetHolder controller = this.activity.modeController;
        // Without a mode controller the animated view is still hidden, but the text is not kept
        // anywhere.
        if (controller != null) {
            String emojiText = this.text.toString();
            ((EmojiRecognizerController) controller.a).pendingTexts.add(emojiText);
            EmojiRecognizerController recognizerController = (EmojiRecognizerController) controller.a;
            MultiTargetHolder activityController = recognizerController.activityController;
            if (activityController != null) {
                // The emoji was added just above, so the list passed to K already includes it.
                activityController.K(recognizerController.pendingTexts);
            }
            ((EmojiRecognizerController) controller.a).setState(2);
            ((EmojiRecognizerController) controller.a).recentList.push(emojiText);
        }
    }

    public CommitTextAnimationListener(EmojiRecognizerActivity activity, CharSequence text) {
        this.activity = activity;
        this.text = text;
    }
}
