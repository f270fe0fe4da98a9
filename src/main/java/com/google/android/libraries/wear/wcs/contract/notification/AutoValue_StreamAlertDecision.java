/*
 * Immutable alert decision for one stream item: whether it is muted, whether it plays a sound,
 * whether it vibrates, and with which vibration pattern. Instances come from the builder, which
 * guarantees a non-null streamItemId. equals, hashCode and toString treat the pattern by its
 * contents rather than its identity.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import java.util.Arrays;

final class AutoValue_StreamAlertDecision extends StreamAlertDecision {
  private final StreamItemIdAndRevision streamItemId;
  private final boolean muted;
  private final boolean hasSound;
  private final boolean shouldVibrate;
  /**
   * Kept by reference and returned as is by the getter, so callers sharing the array see each
   * other's changes; may be null.
   */
  private final long[] vibrationPattern;

  AutoValue_StreamAlertDecision(
      StreamItemIdAndRevision streamItemId,
      boolean muted,
      boolean hasSound,
      boolean shouldVibrate,
      long[] vibrationPattern) {
    this.streamItemId = streamItemId;
    this.muted = muted;
    this.hasSound = hasSound;
    this.shouldVibrate = shouldVibrate;
    this.vibrationPattern = vibrationPattern;
  }

  @Override
  public StreamItemIdAndRevision getStreamItemId() {
    return streamItemId;
  }

  @Override
  public boolean isMuted() {
    return muted;
  }

  @Override
  public boolean getHasSound() {
    return hasSound;
  }

  @Override
  public boolean getShouldVibrate() {
    return shouldVibrate;
  }

  @Override
  public long[] getVibrationPattern() {
    return vibrationPattern;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any StreamAlertDecision, not only this class. For this class the pattern field is
    // read directly; otherwise the getter is used. Arrays.equals compares elements and treats two
    // null arrays as equal.
    if (o instanceof StreamAlertDecision) {
      StreamAlertDecision that = (StreamAlertDecision) o;
      return this.streamItemId.equals(that.getStreamItemId())
          && this.muted == that.isMuted()
          && this.hasSound == that.getHasSound()
          && this.shouldVibrate == that.getShouldVibrate()
          && Arrays.equals(this.vibrationPattern,
              that instanceof AutoValue_StreamAlertDecision
                  ? ((AutoValue_StreamAlertDecision) that).vibrationPattern
                  : that.getVibrationPattern());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before mixing in each field. The booleans use 1231 and 1237, as
    // Boolean.hashCode does, and Arrays.hashCode makes patterns with equal contents hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= streamItemId.hashCode();
    h$ *= 1000003;
    h$ ^= muted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= hasSound ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= shouldVibrate ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= Arrays.hashCode(vibrationPattern);
    return h$;
  }

  @Override
  public String toString() {
    return "StreamAlertDecision{"
        + "streamItemId=" + streamItemId + ", "
        + "muted=" + muted + ", "
        + "hasSound=" + hasSound + ", "
        + "shouldVibrate=" + shouldVibrate + ", "
        + "vibrationPattern=" + Arrays.toString(vibrationPattern)
        + "}";
  }

}
