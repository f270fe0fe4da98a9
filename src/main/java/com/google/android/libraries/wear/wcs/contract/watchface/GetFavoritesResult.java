package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;


/** Result of the getFavorites call, passed via IPC. */
public abstract class GetFavoritesResult implements Parcelable {
  /** Indicates the status of the getFavorites call, can be any value in {@link GetFavoritesApiStatus} . */
  public abstract int status();

  /** The favorite watch faces. */
  public abstract ImmutableList favorites();

  public static final Creator<GetFavoritesResult> CREATOR = new Creator<GetFavoritesResult>() {
    @Override
    public GetFavoritesResult createFromParcel(Parcel in) {
      // Reads in writeToParcel's order: the status int, then the list.
      int internalStatus = in.readInt();
      List<WatchFaceFavoriteInfo> list = new ArrayList<>();
      // WatchFaceFavoriteInfo's class loader is needed to unparcel the list elements. An empty
      // list reads back as empty.
      in.readList(list, WatchFaceFavoriteInfo.class.getClassLoader());
      return GetFavoritesResult.create(internalStatus, list);
    }

    @Override
    public GetFavoritesResult[] newArray(int size) {
      return new GetFavoritesResult[size];
    }
  };

  /**
   * status is stored as given, with no range check. The result of ImmutableList.copyOf must be
   * non-null or the constructor throws.
   */
  public static GetFavoritesResult create(int internalStatus, List<WatchFaceFavoriteInfo> favs) {
    return new AutoValue_GetFavoritesResult(internalStatus, ImmutableList.copyOf(favs));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(status());
    dest.writeList(favorites());
  }
}
