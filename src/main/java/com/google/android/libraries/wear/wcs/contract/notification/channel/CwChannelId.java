/*
 * Immutable three-part key made of an id string, a package string and a bridged flag. All three
 * take part in equals and hashCode, so the same id and package with a different flag is a
 * different key. Parceling writes id, package and flag in that order, and CREATOR reads them back
 * in that order through create.
 */
package com.google.android.libraries.wear.wcs.contract.notification.channel;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Arrays;
import java.util.Objects;

/** Names a notification channel by its id and owning package, plus a bridged flag. */
public final class CwChannelId implements Parcelable {
  private final String id;
  private final String packageName;
  private final boolean bridged;

  public static final Creator<CwChannelId> CREATOR =
      new Creator<CwChannelId>() {
        @Override
        public CwChannelId createFromParcel(Parcel in) {
          String id = in.readString();
          String packageName = in.readString();
          // The two strings are read into locals first, so the flag int is read third, matching
          // writeToParcel. Any non-zero int counts as bridged.
          return create(id, packageName, in.readInt() != 0);
        }

        @Override
        public CwChannelId[] newArray(int size) {
          return new CwChannelId[size];
        }
      };

  /**
   * Private, so create is the only way to build one from outside.
   */
  private CwChannelId(String id, String packageName, boolean bridged) {
    this.id = id;
    this.packageName = packageName;
    this.bridged = bridged;
  }

  public static CwChannelId create(String id, String packageName, boolean bridged) {
    return new CwChannelId(id, packageName, bridged);
  }

  public String getId() {
    return id;
  }

  public String getPackage() {
    return packageName;
  }

  public boolean isBridged() {
    return bridged;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CwChannelId)) {
      return false;
    }
    CwChannelId that = (CwChannelId) o;
    // Objects.equals lets a null id or package equal another null, so two ids that are both null
    // in the same fields still compare equal.
    return Objects.equals(id, that.id)
        && Objects.equals(packageName, that.packageName)
        && bridged == that.bridged;
  }

  @Override
  public int hashCode() {
    // The flag is boxed to a Boolean inside the array. Arrays.hashCode hashes a null string as 0,
    // which stays consistent with the null-tolerant equals.
    return Arrays.hashCode(new Object[] {id, packageName, bridged});
  }

  @Override
  public String toString() {
    return "mId='" + id + "', packageName=" + packageName + ", mIsBridged=" + bridged;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeString accepts null and readString returns it, so a null id or package survives the
    // round trip.
    dest.writeString(id);
    dest.writeString(packageName);
    dest.writeInt(bridged ? 1 : 0);
  }
}
