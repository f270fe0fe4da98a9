/*
 * Reports the outcome of an account sync operation as a SafeParcelable with field ids 1 to 5. It
 * holds a status code, the operation itself, a required list of errors and a list of warnings. It
 * can be built field by field or from a Result$Builder, which always gives version 1. toString
 * maps codes 1, 2 and 3 to succeeded, failed and canceled, and appends each error's own text.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.common.base.Preconditions;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;
import java.util.Locale;

import unnamed.AccountSyncParcelCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Result
  implements SafeParcelable
{
  public static final Parcelable.Creator CREATOR = new AccountSyncParcelCreator(11);
  public final int code;
  public final List errors;
  public final Operation operation;
  public final List warnings;
  final int version;

  public Result(int version, int code, Operation operation, List errors, List warnings)
  {
    this.version = version;
    this.code = code;
    this.operation = operation;
    // errors must be non-null, since toString calls isEmpty on it; warnings is not checked.
    Preconditions.checkNotNull(errors);
    this.errors = errors;
    this.warnings = warnings;
  }

  public Result(Result$Builder resultBuilder)
  {
    this.version = 1;
    this.code = resultBuilder.code;
    this.operation = ((Operation)resultBuilder.operation);
    Object errors = resultBuilder.errors;
    Preconditions.checkNotNull(errors);
    this.errors = ((List)errors);
    // The builder's accounts field becomes the warnings list.
    this.warnings = ((List)resultBuilder.accounts);
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("result:");
    String status;
    switch (this.code)
    {
    case 1:
      status = "succeeded";
      break;
    case 2:
      status = "failed";
      break;
    case 3:
      status = "canceled";
      break;
    // Any code other than 1 to 3 prints as unknown, so code 5 gives "result:unknown(code:5)".
    default:
      status = "unknown";
      break;
    }
    builder.append(String.format(Locale.getDefault(), "%s(code:%d)", new Object[] { status, Integer.valueOf(this.code) }));
    builder.append(" errors:");
    if (this.errors.isEmpty())
    {
      builder.append("none");
    }
    else
    {
      // Errors are appended back to back with no separator, each in the bracketed form of
      // AccountSyncError.toString.
      for (Object error : this.errors)
        builder.append((AccountSyncError)error);
    }
    return builder.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeInt(parcel, 2, this.code);
    SafeParcelWriter.writeParcelable(parcel, 3, this.operation, flags, false);
    SafeParcelWriter.writeTypedList(parcel, 4, this.errors, false);
    SafeParcelWriter.writeTypedList(parcel, 5, this.warnings, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
