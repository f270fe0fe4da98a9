package com.google.android.libraries.wear.wcs.contract.watchface;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Configuration parameters for an editing session request. */
public abstract class EditingSessionRequestConfig implements Parcelable {

  public abstract Bundle extras();

  /** Specifies identifier of the favorite wanting to be updated. */
  public abstract int favoriteId();

  /** Indicates whether to override the current edit session if there is already one happening */
  public abstract boolean overrideCurrentSession();

  /** Width of the rendering surface. */
  public abstract int surfaceWidth();

  /** Height of the rendering surface. */
  public abstract int surfaceHeight();

  public static final Creator<EditingSessionRequestConfig> CREATOR = new Creator<EditingSessionRequestConfig>() {
    @Override
    public EditingSessionRequestConfig createFromParcel(Parcel in) {
      // Every required setter runs below, so createRequest cannot throw here. The reads must
      // follow writeToParcel's order exactly.
      EditingSessionRequestConfig$Builder builder = EditingSessionRequestConfig.newBuilder();
      builder.setFavoriteId(in.readInt());
      builder.setOverrideCurrentSession(in.readBoolean());
      builder.setSurfaceWidth(in.readInt());
      builder.setSurfaceHeight(in.readInt());
      // The Creator's class loader is passed so readBundle can resolve Parcelable values inside
      // extras.
      builder.setExtras(in.readBundle(getClass().getClassLoader()));

      return builder.createRequest();
    }

    @Override
    public EditingSessionRequestConfig[] newArray(int size) {
      return new EditingSessionRequestConfig[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // This order is the wire format: favoriteId, overrideCurrentSession, surfaceWidth,
    // surfaceHeight, then extras. Both sides of the IPC must agree on it.
    parcel.writeInt(favoriteId());
    parcel.writeBoolean(overrideCurrentSession());
    parcel.writeInt(surfaceWidth());
    parcel.writeInt(surfaceHeight());
    // If you add more properties don't forget to update the CREATOR above.
    parcel.writeBundle(extras());
  }

  /** Creates a new builder instance. */
  public static EditingSessionRequestConfig$Builder newBuilder() {
    return new AutoValue_EditingSessionRequestConfig$Builder();
  }
}
