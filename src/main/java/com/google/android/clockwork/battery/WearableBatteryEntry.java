package com.google.android.clockwork.battery;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.Asset;

import unnamed.ParcelCreator;
import unnamed.WearUtils2;

/**
 * Battery usage for one package. The icon is held as a wearable Asset rather than a Drawable.
 */
public class WearableBatteryEntry
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new ParcelCreator(3);
  public final Asset icon;
  public final String packageName;
  public final String label;
  public final WearableBatteryStats stats;
  public final int category;

  public WearableBatteryEntry(String label, int category, String packageName, WearableBatteryStats stats, Drawable drawable)
  {
    Asset iconAsset;
    // A null drawable leaves the icon null.
    if (drawable != null)
      iconAsset = WearUtils2.drawableToAsset(drawable);
    else
      iconAsset = null;
    this.label = label;
    this.category = category;
    this.packageName = packageName;
    this.stats = stats;
    this.icon = iconAsset;
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  /**
   * Fields are written as label, category, packageName, stats, icon. The creator must read
   * them back in this same order.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.label);
    parcel.writeInt(this.category);
    parcel.writeString(this.packageName);
    parcel.writeParcelable(this.stats, flags);
    parcel.writeParcelable(this.icon, flags);
  }
}
