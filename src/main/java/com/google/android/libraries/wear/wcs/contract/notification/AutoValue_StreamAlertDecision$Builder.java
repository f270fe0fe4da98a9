/*
 * Collects the fields of a StreamAlertDecision through chained setters, and build checks that
 * every required field was supplied before it creates the immutable value. A null streamItemId is
 * rejected as soon as it is set. The three flags are tracked in a bit mask, because a boolean
 * field cannot show whether it was ever set. vibrationPattern is optional and may stay null.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_StreamAlertDecision$Builder extends StreamAlertDecision$Builder {
  private StreamItemIdAndRevision streamItemId;
  private boolean muted;
  private boolean hasSound;
  private boolean shouldVibrate;
  private long[] vibrationPattern;
  /**
   * Bit 1 marks muted, bit 2 marks hasSound and bit 4 marks shouldVibrate; build needs all three,
   * which is a value of 7.
   */
  private byte set$0;

  public AutoValue_StreamAlertDecision$Builder() {
  }

  @Override
  public StreamAlertDecision$Builder setStreamItemId(
      StreamItemIdAndRevision streamItemId) {
    if (streamItemId == null) {
      throw new NullPointerException("Null streamItemId");
    }
    this.streamItemId = streamItemId;
    return this;
  }

  @Override
  public StreamAlertDecision$Builder setMuted(boolean muted) {
    this.muted = muted;
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public StreamAlertDecision$Builder setHasSound(boolean hasSound) {
    this.hasSound = hasSound;
    set$0 |= (byte) 2;
    return this;
  }

  @Override
  public StreamAlertDecision$Builder setShouldVibrate(boolean shouldVibrate) {
    this.shouldVibrate = shouldVibrate;
    set$0 |= (byte) 4;
    return this;
  }

  @Override
  public StreamAlertDecision$Builder setVibrationPattern(long[] vibrationPattern) {
    this.vibrationPattern = vibrationPattern;
    return this;
  }

  @Override
  public StreamAlertDecision build() {
    if (set$0 == (byte) 7
        && streamItemId != null) {
      return new AutoValue_StreamAlertDecision(
          this.streamItemId,
          this.muted,
          this.hasSound,
          this.shouldVibrate,
          this.vibrationPattern);
    }
    // Names every absent property. For example, if an id is given but only muted and hasSound were
    // set (mask 3), the message is "Missing required properties: shouldVibrate".
    StringBuilder missing = new StringBuilder();
    if (streamItemId == null) {
      missing.append(" streamItemId");
    }
    if ((set$0 & (byte) 1) == 0) {
      missing.append(" muted");
    }
    if ((set$0 & (byte) 2) == 0) {
      missing.append(" hasSound");
    }
    if ((set$0 & (byte) 4) == 0) {
      missing.append(" shouldVibrate");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

}
