package com.google.android.libraries.wear.wcs.contract.watchface;

import android.os.Parcel;
import android.os.Parcelable;

/** Request to remove a favorite watch face, with the favorite to switch to if it is active, passed via IPC. */
public abstract class RemoveFavoriteRequest implements Parcelable {
  /** The id of the favorite to remove. */
  public abstract int favoriteIdToRemove();

  /** The favorite that becomes active when the one removed is the active one. */
  public abstract int fallbackFavoriteId();

  public static final Creator<RemoveFavoriteRequest> CREATOR =
      new Creator<RemoveFavoriteRequest>() {
        @Override
        public RemoveFavoriteRequest createFromParcel(Parcel in) {
          // Reads in writeToParcel's order.
          int favoriteIdToRemove = in.readInt();
          return create(favoriteIdToRemove, in.readInt());
        }

        @Override
        public RemoveFavoriteRequest[] newArray(int size) {
          return new RemoveFavoriteRequest[size];
        }
      };

  public static RemoveFavoriteRequest create(int favoriteIdToRemove, int fallbackFavoriteId) {
    return new AutoValue_RemoveFavoriteRequest(favoriteIdToRemove, fallbackFavoriteId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(favoriteIdToRemove());
    dest.writeInt(fallbackFavoriteId());
  }
}
