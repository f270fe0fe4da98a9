/*
 * Wraps the owner object through which each replayed touch event reaches the tutorial handwriting
 * view.
 */
package com.google.android.clockwork.home.handwriting;

public final class StrokeReplayer$TouchEventListener {
  public final EmojiRecognizerActivity$EmojiUi$9$1 owner;

  StrokeReplayer$TouchEventListener(EmojiRecognizerActivity$EmojiUi$9$1 owner) {
    this.owner = owner;
  }
}
