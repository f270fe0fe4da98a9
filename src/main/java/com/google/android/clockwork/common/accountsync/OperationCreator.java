/*
 * Rebuilds an Operation from a safe-parcel encoded Parcel, reading tagged fields up to the
 * object's end position.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OperationCreator implements Parcelable.Creator {

  /**
   * Fills an {@code Operation} with data from a {@code
   * Parcel}.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);

    int value = 0;

    int status = 0;

    ArrayList accounts = null;

    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();

      // Id 1 is an int value, id 2 an int status and id 3 a typed list of RemoteAccount. Missing
      // fields stay 0 or null, so accounts may be null rather than empty.
      switch (SafeParcelReader.getFieldId(readInt)) {
        case 1:
          value = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          status = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 3:
          accounts = SafeParcelReader.createTypedList(parcel, readInt, RemoteAccount.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
      }
    }

    // Fails if the read position does not land exactly on the end recorded in the header.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new Operation(value, status, accounts);
  }

  /**
   * Creates a {@code Operation[]} of the specified size.
   */
  @Override
  public final Object[] newArray(int arraySize) {
    return new Operation[arraySize];
  }
}
