/*
 * Abstract identifier of a media item: an app package name plus whether the session is local.
 * create builds the immutable concrete value, and the Parcelable methods round-trip both fields in
 * order.
 */
package com.google.android.libraries.wear.wcs.contract.media;

import android.os.Parcel;
import android.os.Parcelable;

/** Identifier of a media item. */
public abstract class MediaItemId implements Parcelable {
  public static MediaItemId create(String packageName, boolean isLocalSession) {
    return new AutoValue_MediaItemId(packageName, isLocalSession);
  }
  public abstract String getPackageName();

  public abstract boolean isLocalSession();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.getPackageName());
    // The flag is written as one byte, 1 or 0; createFromParcel treats any nonzero byte as true.
    dest.writeByte(this.isLocalSession() ? (byte) 1 : (byte) 0);
  }

  public static final Creator CREATOR =
      new Creator() {
        @Override
        public MediaItemId createFromParcel(Parcel source) {
          return MediaItemId.create(source.readString(), source.readByte() != 0);
        }

        @Override
        public MediaItemId[] newArray(int size) {
          return new MediaItemId[size];
        }
      };
}
