package com.google.android.clockwork.battery;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.DataMap;

import unnamed.ParcelCreator;

/** One battery history record sent by the battery stats service, in chunks of a list. */
public final class WearableHistoryItem implements Parcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator(5);
  public final int version;
  public final long time;
  public final long currentTime;
  public final byte batteryLevel;
  public final int state;
  public final int state2;
  public final byte cmd;

  /** Reads the fields in the order writeToParcel writes them. */
  public WearableHistoryItem(Parcel parcel) {
    this.version = parcel.readInt();
    this.time = parcel.readLong();
    this.currentTime = parcel.readLong();
    this.batteryLevel = parcel.readByte();
    this.state = parcel.readInt();
    this.state2 = parcel.readInt();
    this.cmd = parcel.readByte();
  }

  /** The record as the data map the phone reads, one key per field. */
  public static DataMap toDataMap(WearableHistoryItem item) {
    DataMap map = new DataMap();
    map.putInt("version", item.version);
    map.putLong("time", item.time);
    map.putLong("current_time", item.currentTime);
    map.putByte("battery_level", item.batteryLevel);
    map.putInt("state", item.state);
    map.putInt("state2", item.state2);
    map.putByte("cmd", item.cmd);
    return map;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(this.version);
    parcel.writeLong(this.time);
    parcel.writeLong(this.currentTime);
    parcel.writeByte(this.batteryLevel);
    parcel.writeInt(this.state);
    parcel.writeInt(this.state2);
    parcel.writeByte(this.cmd);
  }
}
