package com.google.android.clockwork.battery;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * The user a battery sipper of the user kind belongs to: its name and its picture.
 */
public final class WearableUserInfo implements Parcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator(6);
  public final String name;
  public final Bitmap icon;

  public WearableUserInfo(String name, Bitmap icon) {
    this.name = name;
    this.icon = icon;
  }

  /** Reads the fields in the order writeToParcel writes them. */
  public WearableUserInfo(Parcel parcel) {
    this.name = parcel.readString();
    this.icon = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.name);
    parcel.writeParcelable(this.icon, flags);
  }
}
