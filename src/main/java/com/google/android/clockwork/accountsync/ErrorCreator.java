/*
 * Rebuilds an AccountSyncError from a parcel in a tagged-field layout. The object header gives the
 * end offset of the object's data. Each field then begins with an int header whose low bits name
 * the field, and the switch reads the value with the matching typed reader. After the loop the
 * position is checked against the end offset, and the seven values are passed to the
 * AccountSyncError constructor.
 */
package com.google.android.clockwork.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;
import com.google.android.clockwork.common.accountsync.AccountSyncError;

/** Creates AccountSyncError instances from parcels. */
public final class ErrorCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(int size) {
    // Fills the array with nulls, as Parcelable.Creator requires for typed arrays.
    return new AccountSyncError[size];
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Any field missing from the parcel keeps these defaults: zero codes and timestamp, null
    // messages, false retry flag and zero attempts. A parcel holding only fields 1 and 3 yields
    // just an error code and a message.
    int errorCode = 0;
    int internalErrorCode = 0;
    String errorMessage = null;
    String errorDetailMessage = null;
    long timestampMillis = 0;
    boolean shouldRetryTransfer = false;
    int attemptsLeft = 0;
    int end = AccountActivationStateApi.validateObjectHeader(parcel);
    // If a field id appears twice, the later value overwrites the earlier one.
    while (parcel.dataPosition() < end) {
      int param = parcel.readInt();
      // The field id is held in the low 16 bits of the header.
      switch ((char) param) {
        case 1:
          errorCode = AccountActivationStateApi.readInt(parcel, param);
          break;
        case 2:
          internalErrorCode = AccountActivationStateApi.readInt(parcel, param);
          break;
        case 3:
          errorMessage = AccountActivationStateApi.createString(parcel, param);
          break;
        case 4:
          errorDetailMessage = AccountActivationStateApi.createString(parcel, param);
          break;
        case 5:
          timestampMillis = AccountActivationStateApi.readLong(parcel, param);
          break;
        case 6:
          shouldRetryTransfer = AccountActivationStateApi.readBoolean(parcel, param);
          break;
        case 7:
          attemptsLeft = AccountActivationStateApi.readInt(parcel, param);
          break;
        default:
          // Ids outside 1 to 7 are skipped by their header, so extra fields written by another
          // sender do not stop parsing.
          AccountActivationStateApi.skipUnknownField(parcel, param);
          break;
      }
    }
    AccountActivationStateApi.ensureAtEnd(parcel, end);
    return new AccountSyncError(
        errorCode,
        internalErrorCode,
        errorMessage,
        errorDetailMessage,
        timestampMillis,
        shouldRetryTransfer,
        attemptsLeft);
  }
}
