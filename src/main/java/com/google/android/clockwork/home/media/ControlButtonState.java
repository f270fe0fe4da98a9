package com.google.android.clockwork.home.media;

/**
 * This class represents what the upper left / upper right and play / pause buttons are showing.
 */
public final class ControlButtonState {
  /**
   * All three buttons start at their NONE value, so a fresh state shows no controls.
   */
  public int playPauseButton_ = ControlButtonState$PlayPauseButton.NONE_2;
  public ControlButtonState$UpperLeftButton upperLeftButton = ControlButtonState$UpperLeftButton.NONE;
  public int upperRightButton_ = ControlButtonState$UpperRightButton.NONE_3;
}
