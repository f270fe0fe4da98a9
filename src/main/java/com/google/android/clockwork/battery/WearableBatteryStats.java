/*
 * Carries one sipper's battery figures across a Parcel, and every field is final, so they do not
 * change once built. The Parcel constructor reads and writeToParcel writes the same eighteen
 * fields in one fixed order: two doubles, nine longs, the int mobileActiveCount, then six more
 * longs.
 */
package com.google.android.clockwork.battery;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Battery usage figures of one sipper: its share of the battery and the time and traffic counted
 * against it. Times are in milliseconds.
 */
public final class WearableBatteryStats implements Parcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator(4);
  public final double batteryPercentageMax;
  public final double batteryPercentageTotal;
  public final long usageTime;
  public final long cpuTime;
  public final long gpsTime;
  public final long wifiRunningTime;
  public final long cpuFgTime;
  public final long wakeLockTime;
  public final long mobileRxPackets;
  public final long mobileTxPackets;
  public final long mobileActive;
  public final int mobileActiveCount;
  public final long wifiRxPackets;
  public final long wifiTxPackets;
  public final long mobileRxBytes;
  public final long mobileTxBytes;
  public final long wifiRxBytes;
  public final long wifiTxBytes;

  /** Reads the fields in the order writeToParcel writes them. */
  public WearableBatteryStats(Parcel parcel) {
    this.batteryPercentageMax = parcel.readDouble();
    this.batteryPercentageTotal = parcel.readDouble();
    this.usageTime = parcel.readLong();
    this.cpuTime = parcel.readLong();
    this.gpsTime = parcel.readLong();
    this.wifiRunningTime = parcel.readLong();
    this.cpuFgTime = parcel.readLong();
    this.wakeLockTime = parcel.readLong();
    this.mobileRxPackets = parcel.readLong();
    this.mobileTxPackets = parcel.readLong();
    this.mobileActive = parcel.readLong();
    // This is the only int in the stream. Reading it with readLong would consume eight bytes
    // instead of four and shift every field after it.
    this.mobileActiveCount = parcel.readInt();
    this.wifiRxPackets = parcel.readLong();
    this.wifiTxPackets = parcel.readLong();
    this.mobileRxBytes = parcel.readLong();
    this.mobileTxBytes = parcel.readLong();
    this.wifiRxBytes = parcel.readLong();
    this.wifiTxBytes = parcel.readLong();
  }

  @Override
  public final int describeContents() {
    // No field holds a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // This order must match the Parcel constructor exactly. A field added, removed or moved here
    // without the same change there makes every later field read from the wrong offset.
    parcel.writeDouble(this.batteryPercentageMax);
    parcel.writeDouble(this.batteryPercentageTotal);
    parcel.writeLong(this.usageTime);
    parcel.writeLong(this.cpuTime);
    parcel.writeLong(this.gpsTime);
    parcel.writeLong(this.wifiRunningTime);
    parcel.writeLong(this.cpuFgTime);
    parcel.writeLong(this.wakeLockTime);
    parcel.writeLong(this.mobileRxPackets);
    parcel.writeLong(this.mobileTxPackets);
    parcel.writeLong(this.mobileActive);
    // Written as an int to match readInt in the constructor, unlike the longs around it.
    parcel.writeInt(this.mobileActiveCount);
    parcel.writeLong(this.wifiRxPackets);
    parcel.writeLong(this.wifiTxPackets);
    parcel.writeLong(this.mobileRxBytes);
    parcel.writeLong(this.mobileTxBytes);
    parcel.writeLong(this.wifiRxBytes);
    parcel.writeLong(this.wifiTxBytes);
  }
}
