/*
 * Records one sync problem (code, source, description, intended fire time and a local flag) and
 * carries it across processes as a SafeParcelable. writeToParcel emits numbered fields 1 to 6
 * inside one sized section, and CREATOR reads them back by field id. The public constructor stamps
 * version 1 and marks the error local, while the package constructor used by CREATOR takes every
 * value as read.
 */
package com.google.android.clockwork.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.regex.Pattern;

/**
 * Encapsulation of issues encountered during a sync session.
 */
public final class Error implements SafeParcelable {
  /**
   * Matches text that carries a "(code:N)" marker anywhere; for "failed (code:42) retry", group 1
   * is "42".
   */
  public static final Pattern CODE_PATTERN = Pattern.compile(".*\\(code:(\\d+)\\).*");
  public final int mError;
  public final String mSource;
  public final String mDescription;
  public final long mFireTimeMS;
  public final boolean mLocal;
  public final int version;

  Error(int version, int error, String source, String description,
      long fireTimeMS, boolean local) {
    this.version = version;
    mError = error;
    mSource = source;
    mDescription = description;
    mFireTimeMS = fireTimeMS;
    mLocal = local;
  }

  public Error(int error, String source, String description, long fireTimeMS) {
    this(1, error, source, description, fireTimeMS, true);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no special contents to flag.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Opens a length-prefixed section; finishVariableData fills in its size once all fields are
    // written, and the reader uses that size to find the end.
    int header = SafeParcelWriter.beginVariableData(parcel, 20293);
    SafeParcelWriter.writeInt(parcel, 1, version);
    SafeParcelWriter.writeInt(parcel, 2, mError);
    // With the last argument false, a null string is left out, so the reader keeps that field at
    // its null default.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
        .writeString(parcel, 3, mSource, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
        .writeString(parcel, 4, mDescription, false);
    long fireTimeMS = mFireTimeMS;
    // Long and boolean fields are written by hand: first a header naming the field id and its byte
    // size, then the raw value, with the boolean stored as the int 1 or 0.
    SafeParcelWriter.writeHeader(parcel, 5, 8);
    parcel.writeLong(fireTimeMS);
    boolean local = mLocal;
    SafeParcelWriter.writeHeader(parcel, 6, 4);
    parcel.writeInt(local ? 1 : 0);
    SafeParcelWriter.finishVariableData(parcel, header);
  }

  public String toString() {
    return new StringBuilder(85 + String.valueOf(mSource).length()
        + String.valueOf(mDescription).length() + String.valueOf(mLocal ? "true" : "false")
        .length())
        .append("[code:").append(mError)
        .append(" source:")
        .append(mSource)
        .append(" description:")
        .append(mDescription)
        .append(" intended firetime:")
        .append(mFireTimeMS)
        .append(" local:")
        .append(mLocal ? "true" : "false")
        .append("]")
        .toString();
  }

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator<Error>() {
    @Override
    public Error createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int version = 0;
      int error = 0;
      String source = null;
      String description = null;
      long fireTimeMS = 0;
      boolean local = false;
      // Fields may arrive in any order, and each missing one keeps the default set above, so an
      // absent version reads as 0 and an absent local flag reads as false.
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        switch (SafeParcelReader.getFieldId(header)) {
          case 1:
            version = SafeParcelReader.readInt(parcel, header);
            break;
          case 2:
            error = SafeParcelReader.readInt(parcel, header);
            break;
          case 3:
            source = SafeParcelReader.createString(parcel, header);
            break;
          case 4:
            description = SafeParcelReader.createString(parcel, header);
            break;
          case 5:
            fireTimeMS = SafeParcelReader.readLong(parcel, header);
            break;
          case 6:
            local = SafeParcelReader.readBoolean(parcel, header);
            break;
          default:
            // Skipping unknown ids lets parcels that carry extra fields still be read.
            SafeParcelReader.skipUnknownField(parcel, header);
            break;
        }
      }
      // Checks that reading stopped exactly at the section end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new Error(version, error, source, description, fireTimeMS, local);
    }

    @Override
    public Error[] newArray(int size) {
      return new Error[size];
    }
  };
}
