/*
 * Integer codes for the three chip kinds, matching the values createChipUi_ switches on: 1
 * marquee, 2 chronometer with label, 3 chronometer without label.
 */
package com.google.android.clockwork.home.quickactions.ongoingchips;

public final class OngoingChipUi$ChipType {

  public static final int MARQUEEABLE_;
  public static final int CHRONOMETER_WITH_LABEL_;
  public static final int CHRONOMETER_WITHOUT_LABEL_;
  private static final int[] VALUES;

  static {
    MARQUEEABLE_ = 1;
    CHRONOMETER_WITH_LABEL_ = 2;
    CHRONOMETER_WITHOUT_LABEL_ = 3;
    VALUES = new int[]{1, 2, 3};
  }
}
