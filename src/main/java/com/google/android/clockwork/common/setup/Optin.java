/*
 * Parcelable opt-in entry whose type, state and time are written and read in that fixed order.
 * Identity rests on type alone.
 */
package com.google.android.clockwork.common.setup;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/** An opt-in entry with its type, state and time. */
public class Optin implements Parcelable {
  public final int type;
  public final int state;
  public final long time;

  public Optin(int type, int state, long time) {
    this.type = type;
    this.state = state;
    this.time = time;
  }

  /**
   * The read order must mirror writeToParcel exactly, or the fields come back swapped.
   */
  public Optin(Parcel in) {
    this.type = in.readInt();
    this.state = in.readInt();
    this.time = in.readLong();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type);
    dest.writeInt(state);
    dest.writeLong(time);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final int hashCode() {
    // Equality and hashing use only type, so two entries with the same type but different state or
    // time are equal. In a HashSet, the second one is dropped.
    return type;
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof Optin && ((Optin) o).type == this.type;
  }

  /**
   * Android reads this static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator CREATOR = new ParcelCreator(17);

  @Override
  public final String toString() {
    return "[type:" + type + " state:" + state + " time:" + time + "]";
  }
}
