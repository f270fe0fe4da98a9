/*
 * Rebuilds a Result from a safe-parcel encoded Parcel, decoding nested Operation, AccountSyncError
 * and RemoteAccount values with their own creators.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResultCreator implements Parcelable.Creator {

  /**
   * Fills a {@code Result} with data from a {@code
   * Parcel}.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // End position of this object's data; a field header is read each time the parcel position is
    // still below it.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);

    int resultCode = 0;

    Operation operation = null;

    ArrayList errors = null;

    ArrayList accounts = null;

    int status = 0;

    while (parcel.dataPosition() < validateObjectHeader) {
      int readInt = parcel.readInt();
      int fieldId = SafeParcelReader.getFieldId(readInt);

      // Ids 1 to 5 map to result code, status, a nested Operation, a list of errors and a list of
      // accounts. Any that are absent stay 0 or null, so both lists may be null.
      switch (fieldId) {
        case 1:
          resultCode = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 2:
          status = SafeParcelReader.readInt(parcel, readInt);
          break;
        case 3:
          operation = (Operation) SafeParcelReader.createParcelable(parcel, readInt, Operation.CREATOR);
          break;
        case 4:
          errors = SafeParcelReader.createTypedList(parcel, readInt, AccountSyncError.CREATOR);
          break;
        case 5:
          accounts = SafeParcelReader.createTypedList(parcel, readInt, RemoteAccount.CREATOR);
          break;

        default:
          // Unrecognized ids are skipped by their encoded length.
          SafeParcelReader.skipUnknownField(parcel, readInt);
          break;
      }

    }

    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new Result(resultCode, status, operation, errors, accounts);
  }

  /**
   * Creates a {@code Result[]} of the specified size.
   */
  @Override
  public final Object[] newArray(int arraySize) {
    return new Result[arraySize];
  }
}
