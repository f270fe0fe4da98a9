/*
 * Carries one battery consumer across a Parcel: its stats, uid, usage type, user info and package
 * name. The constructor reads the fields in exactly the order writeToParcel writes them (stats,
 * uid, usageType, userInfo, packageName), so a change to one side needs the same change on the
 * other.
 */
package com.google.android.clockwork.battery.wear;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.battery.WearableBatteryStats;
import com.google.android.clockwork.battery.WearableUserInfo;

import unnamed.ParcelCreator;

public final class WearableBatterySipper
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new ParcelCreator(7);
  public final String packageName;
  public final WearableBatteryStats stats;
  public final Integer uid;
  public final int usageType;
  public final WearableUserInfo userInfo;

  public WearableBatterySipper(Parcel parcel)
  {
    this.stats = ((WearableBatteryStats)parcel.readParcelable(WearableBatteryStats.class.getClassLoader()));
    // uid and userInfo go through readValue and writeValue, which tag each value with its type and
    // so let either one be null.
    this.uid = ((Integer)parcel.readValue(Integer.class.getClassLoader()));
    this.usageType = parcel.readInt();
    this.userInfo = ((WearableUserInfo)parcel.readValue(WearableUserInfo.class.getClassLoader()));
    this.packageName = parcel.readString();
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeParcelable(this.stats, flags);
    parcel.writeValue(this.uid);
    parcel.writeInt(this.usageType);
    parcel.writeValue(this.userInfo);
    parcel.writeString(this.packageName);
  }
}
