/*
 * Public base for a media session snapshot, with sentinel values for unknown position, update time
 * and volume, a create factory and Parcel writing.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StreamItemIdAndRevisionCreator;

public abstract class MediaSessionState implements Parcelable {
   public static final long LAST_POSITION_UPDATE_TIME_UNKNOWN = 0L;
   public static final long PLAYBACK_POSITION_UNKNOWN = -1L;
   public static final float VOLUME_UNKNOWN = -1.0F;

   public static final Creator CREATOR = new StreamItemIdAndRevisionCreator(14);

   /**
    * mediaBundle is stored as the wearMediaBundle field; a null token, metadata or playback state
    * throws NullPointerException.
    */
   public static MediaSessionState create(String sessionToken, MediaMetadata mediaMetadata, PlaybackState playbackState, float volume, Bundle mediaBundle) {
      return new AutoValue_MediaSessionState(sessionToken, mediaMetadata, playbackState, volume, mediaBundle);
   }

   public abstract String sessionToken();

   public abstract MediaMetadata mediaMetadata();

   public abstract PlaybackState playbackState();

   public abstract float volume();

   public abstract Bundle wearMediaBundle();

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Field order is token, metadata, playback state, volume, bundle, and readers must match it.
    * writeParcelable records each nested object's class name before its contents, and writeBundle
    * accepts a null bundle.
    */
   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.sessionToken());
      out.writeParcelable(this.mediaMetadata(), flags);
      out.writeParcelable(this.playbackState(), flags);
      out.writeFloat(this.volume());
      out.writeBundle(this.wearMediaBundle());
   }
}
