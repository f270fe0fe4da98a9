/*
 * Bundles what the end-of-replay step needs: the ui to animate, the item whose character is shown,
 * and a runnable, all fixed at construction.
 */
package com.google.android.clockwork.home.handwriting;

public final class StrokeReplayer$ReplayEndedCallback {
  public final Runnable fadeResultCharacter;
  public final TutorialData$Item item;
  public final EmojiRecognizerController$Ui ui;

  StrokeReplayer$ReplayEndedCallback(
          EmojiRecognizerController$Ui ui, TutorialData$Item item, Runnable fadeResultCharacter) {
    this.ui = ui;
    this.item = item;
    this.fadeResultCharacter = fadeResultCharacter;
  }
}
