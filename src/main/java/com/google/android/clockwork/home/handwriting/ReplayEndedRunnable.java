/*
 * Runs when a stroke replay ends. It fades out the tutorial image and the tutorial handwriting
 * view, then shows the item's character in the result text view and fades it in over 600 ms. All
 * views and the interpolator are reached through the callback's ui, and the callback is passed on
 * to the new listener and end action.
 */
package com.google.android.clockwork.home.handwriting;

final class ReplayEndedRunnable implements Runnable {
  private final StrokeReplayer$ReplayEndedCallback callback;

  ReplayEndedRunnable(StrokeReplayer$ReplayEndedCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // Hide the tutorial elements
    callback.ui
            .this$0
            .tutorialImage.animate().alpha(0.0F).withEndAction(null);

    callback.ui
            .this$0
            .tutorialHandwritingView.animate()
            .setInterpolator(callback.ui.this$0.fastOutSlowInInterpolator)
            .alpha(0.0F)
            .setDuration(600)
            .setListener(new EmojiRecognizerActivity$EmojiUi$8$1(this.callback));

    // Fade-in the resulting character to replace the hidden tutorial elements
    callback.ui.this$0.characterResultTextView.setVisibility(0);
    // Alpha goes to zero before the text and the fade start, so the character does not flash fully
    // opaque once it is made visible.
    callback.ui.this$0.characterResultTextView.setAlpha(0.0F);
    callback.ui.this$0.characterResultTextView.setText(callback.item.character);
    callback.ui
            .this$0
            .characterResultTextView.animate()
            .alpha(1.0F)
            .setInterpolator(callback.ui.this$0.fastOutSlowInInterpolator)
            .setDuration(600)
            .withEndAction(
                    new EmojiRecognizerActivity$EmojiUi$8$2(
                            this.callback));
  }
}
