/*
 * Rebuilds an Operation from a tagged-field parcel. The loop runs until the header's end offset,
 * reading a request id, a mode and a typed list of RemoteAccount, then builds the Operation from
 * whatever was found.
 */
package com.google.android.clockwork.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;

import java.util.ArrayList;
import com.google.android.clockwork.common.accountsync.Operation;
import com.google.android.clockwork.common.accountsync.RemoteAccount;

/** Creates Operation instances from parcels. */
public final class OperationCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    return new Operation[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int requestId = 0;
    int mode = 0;
    // Stays null rather than empty when field 3 is absent, so the Operation receives null accounts
    // in that case.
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
          mode = AccountActivationStateApi.readInt(parcel, param);
          break;
        case 3:
          // Each element is built with RemoteAccount.CREATOR.
          accounts = AccountActivationStateApi.createTypedList(
                  parcel, param, RemoteAccount.CREATOR);
          break;
        default:
          // Unrecognised ids are skipped by their header, so parsing continues past them.
          AccountActivationStateApi.skipUnknownField(parcel, param);
          break;
      }
    }
    AccountActivationStateApi.ensureAtEnd(parcel, end);
    return new Operation(requestId, mode, accounts);
  }
}
