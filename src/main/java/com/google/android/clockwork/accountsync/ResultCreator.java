/*
 * Rebuilds a Result from a tagged-field parcel. It reads a request id and result code, one nested
 * Operation, and typed lists of AccountSyncError and RemoteAccount. Each nested value is built
 * with its own CREATOR, for example ErrorCreator or OperationCreator.
 */
package com.google.android.clockwork.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;

import java.util.ArrayList;
import com.google.android.clockwork.common.accountsync.Operation;
import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.Result;
import com.google.android.clockwork.common.accountsync.AccountSyncError;

/** Creates Result instances from parcels. */
public final class ResultCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new Result[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Absent fields keep these defaults. A parcel carrying only fields 1 and 2 gives a Result with
    // null operation, errors and accounts.
    int requestId = 0;
    int result = 0;
    Operation operation = null;
    ArrayList errors = null;
    ArrayList accounts = null;
    int end = AccountActivationStateApi.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end) {
      int param = parcel.readInt();
      // The field id is held in the low 16 bits of the header.
      switch ((char) param) {
        case 1:
          requestId = AccountActivationStateApi.readInt(parcel, param);
          break;
        case 2:
          result = AccountActivationStateApi.readInt(parcel, param);
          break;
        case 3:
          // Builds the nested Operation through Operation.CREATOR.
          operation = (Operation) AccountActivationStateApi.createParcelable(
                  parcel, param, Operation.CREATOR);
          break;
        case 4:
          // Each list element is read with its type's CREATOR.
          errors = AccountActivationStateApi.createTypedList(parcel,
                  param,
                  AccountSyncError.CREATOR);
          break;
        case 5:
          accounts = AccountActivationStateApi.createTypedList(parcel,
                  param,
                  RemoteAccount.CREATOR);
          break;
        default:
          // Ids above 5 are skipped without failing, so the remaining known fields are still read.
          AccountActivationStateApi.skipUnknownField(parcel, param);
          break;
      }
    }
    // Called only after the loop has stopped at the end offset from the header.
    AccountActivationStateApi.ensureAtEnd(parcel, end);
    return new Result(requestId, result, operation, errors, accounts);
  }
}
