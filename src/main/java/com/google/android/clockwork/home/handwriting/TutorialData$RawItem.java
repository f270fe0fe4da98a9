/*
 * Holds an unparsed tutorial entry: character, image resource and strokes string, plus a writing
 * guide size the constructor always fixes at 320 by 320.
 */
package com.google.android.clockwork.home.handwriting;

final class TutorialData$RawItem {
  public final String character;
  public final int imageResource;
  private final int writingGuideHeight;
  private final int writingGuideWidth;
  public final String strokesString;

  public TutorialData$RawItem(String character, int imageResource,  String strokesString) {
    this.character = character;
    this.imageResource = imageResource;
    this.strokesString = strokesString;

    this.writingGuideHeight = 320;
    this.writingGuideWidth = 320;
  }

}
