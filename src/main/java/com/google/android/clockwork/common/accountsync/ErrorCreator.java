/*
 * Rebuilds an AccountSyncError from a safe-parcel encoded Parcel by reading tagged fields until
 * the object's end position, then passing them to the constructor.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ErrorCreator implements Parcelable.Creator {

  /**
   * Fills an {@code AccountSyncError} with data from a {@code Parcel}.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Position where this object's data ends; the loop below reads field headers until it is
    // reached.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // Any field absent from the parcel keeps these defaults of zero, null or false.
    int errorCode = 0;
    int versionCode = 0;
    long timeMs = 0L;
    String tag = null;
    String message = null;
    boolean flag = false;
    int value = 0;

    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      int fieldId = SafeParcelReader.getFieldId(readInt);

      // Field ids 1 to 7 map to version code, error code, tag, message, time, flag and value. The
      // order in the parcel does not matter, and a repeated id overwrites the earlier value.
      switch (fieldId) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          errorCode = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 3:
          tag = SafeParcelReader.createString(parcel, readInt);
          break;
        case 4:
          message = SafeParcelReader.createString(parcel, readInt);
          break;
        case 5:
          timeMs = SafeParcelReader.readLong(parcel, readInt);
          break;
        case 6:
          flag = SafeParcelReader.readBoolean(parcel, readInt);
          break;
        case 7:
          value = SafeParcelReader.readInt(parcel, readInt);
          break;

        default:
          // Unknown ids are skipped using the size in their header, so extra fields do not break
          // parsing.
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new AccountSyncError(versionCode, errorCode, tag, message, timeMs,
        flag, value);
  }

  /**
   * Creates a {@code AccountSyncError[]} of the specified size.
   */
  @Override
  public final Object[] newArray(int arraySize) {
    return new AccountSyncError[arraySize];
  }
}
