/*
 * Parcelable identity of an ongoing activity, a package name plus an int id. It is written to a
 * Parcel as a string and then an int, and OngoingActivityIdCreator reads it back in that order.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class OngoingActivityId implements Parcelable {
  public static final Parcelable.Creator CREATOR = new OngoingActivityIdCreator();

  public static OngoingActivityId create(String packageName, int id) {
    return new AutoValue_OngoingActivityId(packageName, id);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public abstract int getId();

  public abstract String getPackageName();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order must match createFromParcel: the string first, then the int.
    dest.writeString(getPackageName());
    dest.writeInt(getId());
  }
}
