package com.google.android.clockwork.home.handwriting;

import com.google.android.libraries.handwriting.base.StrokeList;

/** A tutorial item with its character, image and parsed strokes. */
public final class TutorialData$Item {
  /**
   * ReplayEndedRunnable shows this text as the result once the tutorial replay ends.
   */
  public final String character;
  public final int imageResource;
  public final StrokeList strokes;

  public TutorialData$Item(String character, int imageResource, StrokeList strokes) {
    this.character = character;
    this.imageResource = imageResource;
    this.strokes = strokes;
  }
}
