package com.google.android.libraries.wear.wcs.contract.media;

import com.google.common.collect.ImmutableList;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

import unnamed.LogUtil;

/** Parcelable class used for communicating media session information */
@AutoValue
public abstract class MediaSessionInfo implements Parcelable {
  private static final String TAG = "MediaSessionInfo";

  public static Builder newBuilder() {
    // Starts with an empty Bundle, so extras is set even if the caller never calls setExtras.
    return new AutoValue_MediaSessionInfo$Builder().setExtras(new Bundle());
  }
  /** The identifier for this session */
  public abstract MediaItemId mediaItemId();

  @Nullable
  public abstract String artistName();

  @Nullable
  public abstract String songTitle();

  @Nullable
  public abstract String applicationLabel();

  /**
   * One of the PlayingState values, parceled as a plain int.
   */
  @PlayingState
  public abstract int playingState();

  public abstract boolean supportsPrevious();

  public abstract boolean supportsNext();

  public abstract boolean reserveSpaceForPrevious();

  public abstract boolean reserveSpaceForNext();

  @Nullable
  public abstract String albumArtToken();

  @Nullable
  public abstract String appIconToken();

  @Nullable
  public abstract ImmutableList<CustomActionData> customActions();

  /**
   * MediaControlConstants.VOLUME_UNKNOWN (-1) when the volume is unknown.
   */
  public abstract float volume();

  /** Represents a tap intent. May be null. */
  @Nullable
  public abstract PendingIntent tapIntent();

  /**
   * Additional data. When parceled, the playback metadata below is also stored in this bundle.
   */
  public abstract Bundle extras();

  /**
   * Total length of the song or media clip in milliseconds, or
   * {@link Constants#DURATION_UNKNOWN} if the length is unknown.
   */
  public abstract long durationMs();

  /**
   * The current position, in milliseconds, as of {@link #lastPositionUpdateTimeMs()}, or
   * {@link Constants#DURATION_UNKNOWN} if the position is unknown.
   */
  public abstract long positionMs();

  /**
   * The time when the position was most recently updated, in milliseconds. It will be
   * {@link Constants#LAST_POSITION_UPDATE_TIME_UNKNOWN} if the position is unknown.
   */
  public abstract long lastPositionUpdateTimeMs();

  /**
   * The speed at which the media is playing relative to the normal speed.
   * 1.0f is normal speed.
   */
  public abstract float playbackSpeed();

  public abstract boolean supportsAbsoluteVolume();

  /**
   * The number of increments until the volume is maximum.
   *
   * <p>See {@link Constants#VOLUME_INCREMENTS_UNKNOWN}
   */
  public abstract int volumeIncrementsNumber();

  /**
   * See {@link Constants#ARTWORK_COLOR_NONE}
   */
  public abstract int dominantColor();


  @Nullable
  public CustomActionData getCustomActionAt(int index) {
    ImmutableList<CustomActionData> actions = customActions();
    // Returns null for a null list or an index at or past the end. A negative index is not caught
    // here and goes to actions.get.
    if (actions == null || index >= getNumberOfCustomActions()) {
      return null;
    }

    return actions.get(index);
  }

  public int getNumberOfCustomActions() {
    ImmutableList<CustomActionData> customActionDatas = customActions();
    // A null list counts as zero actions.
    if (customActionDatas == null) {
      return 0;
    }
    return customActionDatas.size();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // This order is the parcel format. createFromParcel reads the same fields in the same
    // sequence, so any added or moved field must change on both sides.
    parcel.writeParcelable(mediaItemId(), i);
    parcel.writeString(artistName());
    parcel.writeString(songTitle());
    parcel.writeString(applicationLabel());
    parcel.writeInt(playingState());
    parcel.writeByte(supportsPrevious() ? (byte) 1 : (byte) 0);
    parcel.writeByte(supportsNext() ? (byte) 1 : (byte) 0);
    parcel.writeByte(reserveSpaceForPrevious() ? (byte) 1 : (byte) 0);
    parcel.writeByte(reserveSpaceForNext() ? (byte) 1 : (byte) 0);
    parcel.writeString(albumArtToken());
    parcel.writeString(appIconToken());
    // A null list is written as a null marker and comes back as null from createTypedArrayList.
    parcel.writeTypedList(customActions());
    parcel.writeFloat(volume());
    PendingIntent.writePendingIntentOrNullToParcel(tapIntent(), parcel);
    // Writes into the same Bundle that extras() returns, so parceling adds these keys to this
    // object's extras. Any caller extras under the same key names are overwritten.
    Bundle bundle = extras();
    bundle.putLong(DURATION_MS_KEY, durationMs());
    bundle.putLong(POSITION_MS_KEY, positionMs());
    bundle.putLong(LAST_POSITION_MS_UPDATE_TIME_KEY, lastPositionUpdateTimeMs());
    bundle.putFloat(PLAYBACK_SPEED_KEY, playbackSpeed());
    bundle.putBoolean(SUPPORTS_ABSOLUTE_VOLUME_KEY, supportsAbsoluteVolume());
    bundle.putInt(VOLUME_INCREMENTS_NUMBER_KEY, volumeIncrementsNumber());
    bundle.putInt(DOMINANT_COLOR_KEY, dominantColor());
    parcel.writeBundle(bundle);
  }

  public static final Creator CREATOR =
      new Creator() {
        @Override
        public MediaSessionInfo createFromParcel(Parcel parcel) {
          // Reads mirror writeToParcel field by field. Failures here are outside the try below and
          // propagate.
          Builder builder = MediaSessionInfo.newBuilder()
              .setMediaItemId(parcel.readParcelable(MediaItemId.class.getClassLoader()))
              .setArtistName(parcel.readString())
              .setSongTitle(parcel.readString())
              .setApplicationLabel(parcel.readString())
              .setPlayingState(parcel.readInt())
              .setSupportsPrevious(parcel.readByte() != 0)
              .setSupportsNext(parcel.readByte() != 0)
              .setReserveSpaceForPrevious(parcel.readByte() != 0)
              .setReserveSpaceForNext(parcel.readByte() != 0)
              .setAlbumArtToken(parcel.readString())
              .setAppIconToken(parcel.readString())
              .setCustomActions(
                  parcel.createTypedArrayList(CustomActionData.CREATOR))
              .setVolume(parcel.readFloat())
              .setTapIntent(PendingIntent.readPendingIntentOrNullFromParcel(parcel));

          Bundle bundle;
          // Bundle contents are unpacked on first access, so a RuntimeException can come from
          // readBundle or from the getters. Both are caught, and the fields already read are kept.
          try {
            bundle = parcel.readBundle(getClass().getClassLoader());
            // A missing bundle is replaced by an empty one, so every key falls back to its default
            // below.
            if (bundle == null) {
              bundle = new Bundle();
            }
            // Missing keys default to duration and position -1, last update 0 and speed 1.0.
            // supportsAbsoluteVolume defaults to false, volumeIncrementsNumber to
            // VOLUME_INCREMENTS_UNKNOWN (-1) as in the catch path, and dominantColor to 0 (the
            // Bundle default).
            builder.setExtras(bundle)
                .setDurationMs(bundle.getLong(DURATION_MS_KEY, Constants.DURATION_UNKNOWN))
                .setPositionMs(bundle.getLong(POSITION_MS_KEY, Constants.DURATION_UNKNOWN))
                .setLastPositionUpdateTimeMs(bundle.getLong(LAST_POSITION_MS_UPDATE_TIME_KEY,
                    Constants.LAST_POSITION_UPDATE_TIME_UNKNOWN))
                .setPlaybackSpeed(bundle.getFloat(PLAYBACK_SPEED_KEY,
                    Constants.PLAYBACK_SPEED_DEFAULT))
                .setSupportsAbsoluteVolume(bundle.getBoolean(SUPPORTS_ABSOLUTE_VOLUME_KEY))
                .setVolumeIncrementsNumber(bundle.getInt(VOLUME_INCREMENTS_NUMBER_KEY,
                    Constants.VOLUME_INCREMENTS_UNKNOWN))
                .setDominantColor(bundle.getInt(DOMINANT_COLOR_KEY));
            return builder.createMediaSessionInfo();
          } catch (RuntimeException e) {
            LogUtil.errorWithThrowable(TAG, e, "Failed to read bundle");
            // setExtras is skipped here, so the result keeps the empty Bundle from newBuilder. All
            // playback metadata is set to its unknown value.
            builder.setDurationMs(Constants.DURATION_UNKNOWN)
                .setPositionMs(Constants.DURATION_UNKNOWN)
                .setLastPositionUpdateTimeMs(Constants.LAST_POSITION_UPDATE_TIME_UNKNOWN)
                .setPlaybackSpeed(Constants.PLAYBACK_SPEED_DEFAULT)
                .setSupportsAbsoluteVolume(false)
                .setVolumeIncrementsNumber(Constants.VOLUME_INCREMENTS_UNKNOWN)
                .setDominantColor(Constants.ARTWORK_COLOR_NONE);
            return builder.createMediaSessionInfo();
          }
        }

        @Override
        public MediaSessionInfo[] newArray(int size) {
          return new MediaSessionInfo[size];
        }
      };

  /**
   * These names are part of the parcel format. They share the extras namespace with caller keys,
   * and a rename would not match bundles written under the old names.
   */
  private static final String DURATION_MS_KEY = "duration";
  private static final String POSITION_MS_KEY = "position";
  private static final String LAST_POSITION_MS_UPDATE_TIME_KEY = "lastPositionUpdateTime";
  private static final String PLAYBACK_SPEED_KEY = "playbackSpeed";
  private static final String SUPPORTS_ABSOLUTE_VOLUME_KEY = "supportsAbsoluteVolume";
  private static final String VOLUME_INCREMENTS_NUMBER_KEY = "volumeIncrementsNumber";
  private static final String DOMINANT_COLOR_KEY = "dominantColor";

  @AutoValue.Builder
  public abstract static class Builder {
    // Sets the identifier for this session
    public abstract Builder setMediaItemId(MediaItemId mediaItemId);

    public abstract Builder setArtistName(String artistName);

    public abstract Builder setSongTitle(String songTitle);

    public abstract Builder setApplicationLabel(String applicationLabel);

    /**
     * @see PlayingState
     */
    public abstract Builder setPlayingState(int playingState);

    public abstract Builder setSupportsPrevious(boolean supportsPrevious);

    public abstract Builder setSupportsNext(boolean supportsNext);

    public abstract Builder setReserveSpaceForPrevious(boolean reserveSpaceForPrevious);

    public abstract Builder setReserveSpaceForNext(boolean reserveSpaceForNext);

    public abstract Builder setAlbumArtToken(String albumArtToken);

    public abstract Builder setAppIconToken(String appIconToken);

    public abstract Builder setCustomActions(List<CustomActionData> customActions);

    public abstract Builder setVolume(float volume);

    /** Represents a tap intent. May be null. */
    public abstract Builder setTapIntent(PendingIntent tapIntent);

    public abstract Builder setExtras(Bundle extras);

    /**
     * Total length of the song or media clip in milliseconds, or
     * {@link Constants#DURATION_UNKNOWN} if the length is unknown.
     */
    public abstract Builder setDurationMs(long durationMs);

    /**
     * The current position, in milliseconds, or {@link Constants#DURATION_UNKNOWN} if the
     * position is unknown.
     */
    public abstract Builder setPositionMs(long positionMs);

    /**
     * The time when the position was most recently updated, in milliseconds. It will be
     * {@link Constants#LAST_POSITION_UPDATE_TIME_UNKNOWN} if the position is unknown.
     */
    public abstract Builder setLastPositionUpdateTimeMs(long timeMs);

    /**
     * The speed at which the media is playing relative to the normal speed.
     * 1.0f is normal speed.
     */
    public abstract Builder setPlaybackSpeed(float playbackSpeed);

    public abstract Builder setSupportsAbsoluteVolume(boolean updated);

    /**
     * The number of increments until the volume is maximum.
     *
     * <p>See {@link Constants#VOLUME_INCREMENTS_UNKNOWN}
     */
    public abstract Builder setVolumeIncrementsNumber(int volumeIncrements);

    /**
     * See {@link Constants#ARTWORK_COLOR_NONE}
     */
    public abstract Builder setDominantColor(int dominantColor);

    /**
     * Builds the immutable value.
     */
    public abstract MediaSessionInfo createMediaSessionInfo();
  }
}
