/*
 * Immutable snapshot of one media session: its token, metadata, playback state, volume and an
 * optional extra Bundle. The first three must be non-null; the bundle may be null, and volume can
 * be any float. equals and hashCode combine all five, nesting the hashes of MediaMetadata and
 * PlaybackState.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.Bundle;

final class AutoValue_MediaSessionState extends MediaSessionState {
  private final MediaMetadata mediaMetadata;
  private final PlaybackState playbackState;
  private final String sessionToken;
  private final float volume;
  private final Bundle wearMediaBundle;

  /**
   * Checks sessionToken, mediaMetadata and playbackState in that order; the first null throws
   * NullPointerException naming it.
   */
  public AutoValue_MediaSessionState(String sessionToken, MediaMetadata mediaMetadata, PlaybackState playbackState, float volume, Bundle wearMediaBundle) {
    if (sessionToken == null) {
      throw new NullPointerException("Null sessionToken");
    } else {
      this.sessionToken = sessionToken;
      if (mediaMetadata == null) {
        throw new NullPointerException("Null mediaMetadata");
      } else {
        this.mediaMetadata = mediaMetadata;
        if (playbackState == null) {
          throw new NullPointerException("Null playbackState");
        } else {
          this.playbackState = playbackState;
          this.volume = volume;
          this.wearMediaBundle = wearMediaBundle;
        }
      }
    }
  }

  @Override
  public String sessionToken() {
    return this.sessionToken;
  }

  @Override
  public MediaMetadata mediaMetadata() {
    return this.mediaMetadata;
  }

  @Override
  public PlaybackState playbackState() {
    return this.playbackState;
  }

  @Override
  public float volume() {
    return this.volume;
  }

  @Override
  public Bundle wearMediaBundle() {
    return this.wearMediaBundle;
  }

  @Override
  public String toString() {
    // Nested values print through their own toString, and a null bundle prints as null.
    return "MediaSessionState{sessionToken=" + this.sessionToken + ", mediaMetadata=" + this.mediaMetadata.toString()
        + ", playbackState=" + this.playbackState.toString() + ", volume=" + this.volume
        + ", wearMediaBundle=" + this.wearMediaBundle + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      boolean result;
      if (o instanceof MediaSessionState) {
        MediaSessionState that = (MediaSessionState)o;
        // Volume is compared by its bit pattern, so NaN equals NaN while 0.0 and -0.0 differ. The
        // bundle is compared with Bundle.equals, which Bundle does not override, so two separate
        // bundles with the same contents make the states unequal.
        if (this.sessionToken.equals(that.sessionToken()) && this.mediaMetadata.equals(that.mediaMetadata()) && this.playbackState.equals(that.playbackState()) && Float.floatToIntBits(this.volume) == Float.floatToIntBits(that.volume()) && (this.wearMediaBundle == null ? that.wearMediaBundle() == null : this.wearMediaBundle.equals(that.wearMediaBundle()))) {
          result = true;
          return result;
        }
      }

      result = false;
      return result;
    }
  }

  @Override
  public int hashCode() {
    int h = 1;
    h = h * 1000003;
    h = (h ^ this.sessionToken.hashCode()) * 1000003;
    h = (h ^ this.mediaMetadata.hashCode()) * 1000003;
    h = (h ^ this.playbackState.hashCode()) * 1000003;
    // Mixes in the float's bits: VOLUME_UNKNOWN, -1.0, contributes 0xBF800000.
    h = (h ^ Float.floatToIntBits(this.volume)) * 1000003;
    return h ^ (this.wearMediaBundle == null ? 0 : this.wearMediaBundle.hashCode());
  }
}
