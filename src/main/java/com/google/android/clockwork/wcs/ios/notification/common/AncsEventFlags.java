/*
 * Wraps a single byte of event flags as a Parcelable value that is written and read as exactly one
 * byte, with equality and hash taken from that byte.
 */
package com.google.android.clockwork.wcs.ios.notification.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StreamItemIdAndRevisionCreator;

public final class AncsEventFlags implements Parcelable {
    public static final Creator CREATOR = new StreamItemIdAndRevisionCreator(10);
    public final byte flags;

    public AncsEventFlags(Parcel in) {
        flags = in.readByte();
    }

    public AncsEventFlags(byte flags) {
        this.flags = flags;
    }

    /**
     * Tests only the lowest bit: flags 0x03 gives true, 0x02 gives false.
     */
    public final boolean isFlagSet() {
        return (flags & 1) == 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeByte(this.flags);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            return ((AncsEventFlags) o).flags == this.flags;
        }
    }

    @Override
    public final int hashCode() {
        // The byte widens with its sign, so flags (byte) 0x80 hashes to -128.
        return this.flags;
    }
}
