package com.google.android.libraries.wear.wcs.contract.notification;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents the decision about how the alert for a {@link StreamItem} should be alerted.
 */
public abstract class StreamAlertDecision implements Parcelable {
  public static final Parcelable.Creator<StreamAlertDecision> CREATOR =
      new StreamAlertDecisionCreator();

  /** If true then the item should be alerted with sound. */
  public abstract boolean getHasSound();

  /** If true then the item should be alerted with vibrate. */
  public abstract boolean getShouldVibrate();

  /** If the item is muted, then no alert should be performed. */
  public abstract boolean isMuted();

  public abstract long[] getVibrationPattern();

  /** A {@link StreamItemIdAndRevision} that specifies the originating stream item. */
  public abstract StreamItemIdAndRevision getStreamItemId();

  /** Bundle keys for parcelable. */
  private static final String EXTRA_HAS_SOUND = "has_sound";
  private static final String EXTRA_SHOULD_VIBRATE = "should_vibrate";

  /**
   * Only muted is preset, to false. Sound, vibrate, pattern and item id must still be set by the
   * caller.
   */
  public static StreamAlertDecision$Builder newBuilder() {
    AutoValue_StreamAlertDecision$Builder builder = new AutoValue_StreamAlertDecision$Builder();
    builder.setMuted(false);
    return builder;
  }

  /** Reads a decision written by {@link #writeToParcel(Parcel, int)}. */
  static StreamAlertDecision createFromParcel(Parcel in) {
    // Reads in the same order writeToParcel writes: item id, muted int, vibration pattern, then
    // the extras bundle. Changing either side alone breaks decoding.
    StreamAlertDecision$Builder builder = newBuilder();
    builder.setStreamItemId(in.readParcelable(StreamItemIdAndRevision.class.getClassLoader()));
    // Any nonzero value reads as muted. The writer only ever writes 1 or 0.
    boolean isMuted = in.readInt() != 0;
    builder.setMuted(isMuted);
    builder.setVibrationPattern(in.createLongArray());

    ClassLoader classLoader = StreamAlertDecision.class.getClassLoader();
    checkNotNull(classLoader);
    Bundle extras = in.readBundle(classLoader);
    // Sound and vibrate travel by key inside the bundle, so a missing key reads as false rather
    // than shifting later fields.
    builder.setHasSound(extras.getBoolean(EXTRA_HAS_SOUND, false));
    builder.setShouldVibrate(extras.getBoolean(EXTRA_SHOULD_VIBRATE, false));
    return builder.build();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This field order is the wire format that createFromParcel reads back.
    out.writeParcelable(getStreamItemId(), flags);
    out.writeInt(isMuted() ? 1 : 0);
    out.writeLongArray(getVibrationPattern());
    Bundle extras = new Bundle();
    extras.putBoolean(EXTRA_HAS_SOUND, getHasSound());
    extras.putBoolean(EXTRA_SHOULD_VIBRATE, getShouldVibrate());
    out.writeBundle(extras);
  }
}
