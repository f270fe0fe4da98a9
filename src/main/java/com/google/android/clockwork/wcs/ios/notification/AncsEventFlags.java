/*
 * Wraps the one-byte ANCS event-flags field as a Parcelable value, so it can travel between
 * processes and be compared by its byte.
 */
package com.google.android.clockwork.wcs.ios.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Flags the ANCS Notification Source can contain for the event
 */
public final class AncsEventFlags implements Parcelable {
  public static final Parcelable.Creator CREATOR =
      new Parcelable.Creator() {
        @Override
        public AncsEventFlags createFromParcel(Parcel in) {
          return new AncsEventFlags(in);
        }

        @Override
        public AncsEventFlags[] newArray(int size) {
          return new AncsEventFlags[size];
        }
      };

  /** Bitfield containing event flags. */
  public final byte eventFlags;

  /** Reconstruct a AncsEventFlags instance from a parcel. */
  public AncsEventFlags(Parcel in) {
    // Reads the single byte that writeToParcel writes, so the two must stay in step.
    eventFlags = in.readByte();
  }

  public AncsEventFlags(byte eventFlags) {
    this.eventFlags = eventFlags;
  }

  @Override
  public int describeContents() {
    // Nothing special.
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    return ((AncsEventFlags) obj).eventFlags == this.eventFlags;
  }

  @Override
  public int hashCode() {
    // The byte widens with its sign, so for example flags 0x81 hash to -127.
    return this.eventFlags;
  }

  public boolean isSilent() {
    // Tests only the lowest bit: flags 0x03 give true, and flags 0x02 give false.
    return (this.eventFlags & 0x01) == 0x01;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeByte(this.eventFlags);
  }

}
