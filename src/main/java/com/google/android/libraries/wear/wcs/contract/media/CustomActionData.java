/*
 * Value type for a custom media action made of three required strings. create returns the
 * immutable concrete class, and writeToParcel and CREATOR move the strings in one fixed order, so
 * a round trip yields an equal object.
 */
package com.google.android.libraries.wear.wcs.contract.media;

import android.os.Parcel;
import android.os.Parcelable;

/** A custom action exposed by the MediaSession */
public abstract class CustomActionData implements Parcelable {
  public static CustomActionData create(String action, String name, String iconToken) {
    return new AutoValue_CustomActionData(action, name, iconToken);
  }

  public abstract String action();

  public abstract String name();

  public abstract String iconToken();

  public static final Creator CREATOR =
      new Creator() {
        @Override
        public CustomActionData createFromParcel(Parcel parcel) {
          // Reads in writeToParcel's order; a null string read here makes create throw
          // NullPointerException.
          return CustomActionData.create(
              parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public CustomActionData[] newArray(int size) {
          return new CustomActionData[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(action());
    parcel.writeString(name());
    parcel.writeString(iconToken());
  }
}
