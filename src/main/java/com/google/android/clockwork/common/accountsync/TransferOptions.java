/*
 * Bundles the options for an account transfer request and carries them across a Parcel: an
 * optional target account, four boolean switches and an integer context. A request built from
 * AccountRequestBuilder always gets context 0; only a parcel can carry another value. Booleans
 * travel as ints, written as 1 or 0, and the Parcel constructor reads the fields in the exact
 * order writeToParcel writes them. equals and hashCode cover the same six fields, so equal options
 * hash alike.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.common.base.MoreObjects;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.AccountRequestBuilder;
import unnamed.AccountSyncParcelCreator;

public final class TransferOptions
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new AccountSyncParcelCreator(12);
  public final int accountSyncContext;
  public final boolean exitAfterChange;
  public final boolean loadRemoteAccounts;
  public final boolean reauth;
  public final RemoteAccount targetAccount;
  public final boolean triggerChangesImmediately;

  public TransferOptions(Parcel parcel)
  {
    // readValue lets the target account be null.
    this.targetAccount = ((RemoteAccount)parcel.readValue(RemoteAccount.class.getClassLoader()));
    // Only the value 1 reads as true; for example, 2 would read as false.
    this.loadRemoteAccounts = parcel.readInt() == 1;
    this.triggerChangesImmediately = parcel.readInt() == 1;
    this.exitAfterChange = parcel.readInt() == 1;
    this.accountSyncContext = parcel.readInt();
    this.reauth = parcel.readInt() == 1;
  }

  public TransferOptions(AccountRequestBuilder requestBuilder)
  {
    this.loadRemoteAccounts = requestBuilder.loadRemoteAccounts;
    this.targetAccount = requestBuilder.targetAccount;
    this.triggerChangesImmediately = requestBuilder.triggerChangesImmediately;
    this.exitAfterChange = requestBuilder.exitAfterChange;
    this.accountSyncContext = 0;
    this.reauth = requestBuilder.reauth;
  }

  /**
   * Unboxes the value; every caller here boxes a primitive first, so it is never given null.
   */
  private static boolean isTrue(Boolean value)
  {
    return value.booleanValue();
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (!(other instanceof TransferOptions))
      return false;
    TransferOptions options = (TransferOptions)other;
    // Two null targets count as equal; a null target against a non-null one, or two unequal
    // targets, makes the options unequal.
    if (((this.targetAccount != null) && (!this.targetAccount.equals(options.targetAccount))) || ((this.targetAccount == null) && (options.targetAccount != null)))
      return false;
    return (isTriggerChangesImmediately() == options.isTriggerChangesImmediately()) && (isExitAfterChange() == options.isExitAfterChange()) && (isLoadRemoteAccounts() == options.isLoadRemoteAccounts()) && (this.accountSyncContext == options.accountSyncContext) && (isReauth() == options.isReauth());
  }

  @Override
  public final int hashCode()
  {
    // Objects.hash accepts a null targetAccount, and a non-null one adds a hash built from only
    // its name and type.
    return Objects.hash(isTriggerChangesImmediately(), isExitAfterChange(), isLoadRemoteAccounts(), this.targetAccount, this.accountSyncContext, isReauth());
  }

  public final boolean isExitAfterChange()
  {
    return isTrue(Boolean.valueOf(this.exitAfterChange));
  }

  public final boolean isLoadRemoteAccounts()
  {
    return isTrue(Boolean.valueOf(this.loadRemoteAccounts));
  }

  public final boolean isReauth()
  {
    return isTrue(Boolean.valueOf(this.reauth));
  }

  public final boolean isTriggerChangesImmediately()
  {
    return isTrue(Boolean.valueOf(this.triggerChangesImmediately));
  }

  @Override
  public final String toString()
  {
    MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(TransferOptions.class);
    helper.add("targetAccount", this.targetAccount);
    helper.add("loadRemoteAccounts", this.loadRemoteAccounts);
    helper.add("triggerChangesImmediately", this.triggerChangesImmediately);
    helper.add("exitAfterChange", this.exitAfterChange);
    helper.add("accountSyncContext", this.accountSyncContext);
    helper.add("reauth", this.reauth);
    return helper.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeValue(this.targetAccount);
    parcel.writeInt(this.loadRemoteAccounts ? 1 : 0);
    parcel.writeInt(this.triggerChangesImmediately ? 1 : 0);
    parcel.writeInt(this.exitAfterChange ? 1 : 0);
    parcel.writeInt(this.accountSyncContext);
    parcel.writeInt(this.reauth ? 1 : 0);
  }
}
