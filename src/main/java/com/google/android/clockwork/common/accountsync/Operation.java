/*
 * Holds a version, an operation type and a list of entries, and writes them as a SafeParcelable
 * with field ids 1, 2 and 3.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

import unnamed.AccountSyncParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Operation
  implements SafeParcelable
{
  public static final Parcelable.Creator CREATOR = new AccountSyncParcelCreator(9);
  /**
   * Raw list; writeTypedList writes its items as Parcelables, so every entry must implement
   * Parcelable.
   */
  public final List entries;
  final int version;
  public final int operationType;

  public Operation(int version, int operationType, List entries)
  {
    this.version = version;
    this.operationType = operationType;
    this.entries = entries;
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeInt(parcel, 2, this.operationType);
    // With writeNull false, a null list writes no field at all, so the reader keeps that field's
    // default.
    SafeParcelWriter.writeTypedList(parcel, 3, this.entries, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
