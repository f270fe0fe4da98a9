/*
 * Public base for media metadata: it exposes the accessors, builds instances through create and
 * writes them to a Parcel.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StreamItemIdAndRevisionCreator;

public abstract class MediaMetadata implements Parcelable {
   public static final long DURATION_UNKNOWN = -1L;

   public static final Creator CREATOR = new StreamItemIdAndRevisionCreator(13);

   /**
    * A null title or artist makes the constructor throw NullPointerException.
    */
   public static MediaMetadata create(String title, String artist, long duration, String mediaUri, String artworkImageToken) {
      return new AutoValue_MediaMetadata(title, artist, duration, mediaUri, artworkImageToken);
   }

   public abstract String title();

   public abstract String artist();

   public abstract long duration();

   public abstract String mediaUri();

   public abstract String artworkImageToken();

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Writes the five fields in the fixed order title, artist, duration, mediaUri,
    * artworkImageToken, and whatever reads the parcel must follow that order. Parcel.writeString
    * accepts null, so the nullable strings pass through.
    */
   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.title());
      out.writeString(this.artist());
      out.writeLong(this.duration());
      out.writeString(this.mediaUri());
      out.writeString(this.artworkImageToken());
   }
}
