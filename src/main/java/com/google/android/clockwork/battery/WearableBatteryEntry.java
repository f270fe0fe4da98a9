/*
 * Describes one battery consumer on the watch: its label, category, package, usage stats and an
 * optional icon. It can be turned into either a Parcel or a DataMap for the phone. The icon is
 * converted from a Drawable to an Asset once, in the constructor, so both forms carry the same
 * Asset. toMap flattens the nested stats object into a child map whose keys are fixed strings the
 * receiver must match.
 */
package com.google.android.clockwork.battery;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;

import unnamed.ParcelCreator;
import unnamed.WearUtils2;

public class WearableBatteryEntry
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new ParcelCreator(3);
  public final Asset icon;
  public final String packageName;
  public final String label;
  public final WearableBatteryStats stats;
  public final int category;

  /**
   * A null drawable leaves the icon null instead of failing the conversion.
   */
  public WearableBatteryEntry(String label, int category, String packageName, WearableBatteryStats stats, Drawable drawable)
  {
    Asset iconAsset;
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

  /**
   * The entry as the data map the phone reads: name, category, package (when known), icon and
   * the stats under "stats".
   */
  public static DataMap toMap(WearableBatteryEntry entry)
  {
    DataMap sipperMap = new DataMap();
    sipperMap.putString("name", entry.label);
    sipperMap.putInt("category", entry.category);
    // A null or empty package name leaves the "package" key out of the map, so readers must treat
    // that key as optional.
    if (!TextUtils.isEmpty(entry.packageName)) {
      sipperMap.putString("package", entry.packageName);
    }
    sipperMap.putAsset("icon", entry.icon);
    // The entry's stats must not be null, since each of its fields is read directly below.
    WearableBatteryStats stats = entry.stats;
    DataMap batteryStats = new DataMap();
    batteryStats.putDouble("battery_percentage_max", stats.batteryPercentageMax);
    batteryStats.putDouble("battery_percentage_total", stats.batteryPercentageTotal);
    batteryStats.putLong("usage_time", stats.usageTime);
    batteryStats.putLong("cpu_time", stats.cpuTime);
    batteryStats.putLong("gps_time", stats.gpsTime);
    batteryStats.putLong("wifi_running_time", stats.wifiRunningTime);
    batteryStats.putLong("cpu_fg_time", stats.cpuFgTime);
    batteryStats.putLong("wake_lock_time", stats.wakeLockTime);
    batteryStats.putLong("mobile_rx_packets", stats.mobileRxPackets);
    batteryStats.putLong("mobile_tx_packets", stats.mobileTxPackets);
    batteryStats.putLong("mobile_active", stats.mobileActive);
    // mobile_active_count is the only int in the stats map; the other values are doubles or longs.
    batteryStats.putInt("mobile_active_count", stats.mobileActiveCount);
    // The Wi-Fi packet counts are stored under keys starting with "mobile_wifi_", so a reader must
    // look up these names, not the field names.
    batteryStats.putLong("mobile_wifi_rx_packets", stats.wifiRxPackets);
    batteryStats.putLong("mobile_wifi_tx_packets", stats.wifiTxPackets);
    batteryStats.putLong("mobile_rx_bytes", stats.mobileRxBytes);
    batteryStats.putLong("mobile_tx_bytes", stats.mobileTxBytes);
    batteryStats.putLong("wifi_rx_bytes", stats.wifiRxBytes);
    batteryStats.putLong("wifi_tx_bytes", stats.wifiTxBytes);
    sipperMap.putDataMap("stats", batteryStats);
    return sipperMap;
  }
}
