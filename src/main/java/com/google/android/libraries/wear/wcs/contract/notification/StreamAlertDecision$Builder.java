/*
 * Declares chained setters for each part of a StreamAlertDecision and build() to finish one;
 * StreamAlertDecision.newBuilder() hands out an implementation already set to not muted.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

/** Builder for {@link StreamAlertDecision}. */
public abstract class StreamAlertDecision$Builder {
  public abstract StreamAlertDecision$Builder setHasSound(boolean val);

  public abstract StreamAlertDecision$Builder setShouldVibrate(boolean val);

  public abstract StreamAlertDecision$Builder setMuted(boolean val);

  public abstract StreamAlertDecision$Builder setVibrationPattern(long[] val);

  public abstract StreamAlertDecision$Builder setStreamItemId(StreamItemIdAndRevision id);

  public abstract StreamAlertDecision build();
}
