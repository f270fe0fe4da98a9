package com.google.android.clockwork.home.handwriting;

/**
 * Gives the candidates adapter access to its {@link EmojiRecognizerActivity}.
 */
final class CandidatesAdapter$Listener {
  /**
   * The click handler reads this activity's views and callbacks directly.
   */
  public final EmojiRecognizerActivity activity;

  CandidatesAdapter$Listener(EmojiRecognizerActivity activity) {
    this.activity = activity;
  }
}
