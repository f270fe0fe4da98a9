/*
 * Names a remote account by name and type, plus an enabled flag, and carries it across a Parcel
 * through writeValue, so any of the three may be null. equals compares name, type and the enabled
 * state, counting a null flag as false. hashCode uses only name and type, so equal accounts still
 * hash alike.
 */
package com.google.android.clockwork.common.accountsync;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.AccountSyncParcelCreator;

public final class RemoteAccount
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new AccountSyncParcelCreator(10);
  /**
   * Boxed so that a parcel can carry a null; isEnabled reads null as false.
   */
  private final Boolean enabled;
  public final String name;
  public final String type;

  public RemoteAccount(Parcel parcel)
  {
    this.name = ((String)parcel.readValue(String.class.getClassLoader()));
    this.type = ((String)parcel.readValue(String.class.getClassLoader()));
    this.enabled = ((Boolean)parcel.readValue(Boolean.class.getClassLoader()));
  }

  /** The remote form of a local account, sent as not enabled. */
  public static RemoteAccount from(android.accounts.Account account)
  {
    return new RemoteAccount(account.name, account.type, false);
  }

  public RemoteAccount(String name, String type, boolean enabled)
  {
    this.name = name;
    this.type = type;
    this.enabled = Boolean.valueOf(enabled);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (!(other instanceof RemoteAccount))
      return false;
    RemoteAccount account = (RemoteAccount)other;
    return (TextUtils.equals(this.name, account.name)) && (TextUtils.equals(this.type, account.type)) && (isEnabled() == account.isEnabled());
  }

  @Override
  public final int hashCode()
  {
    // String.valueOf turns a null name or type into "null" before the two are joined, so no null
    // check is needed.
    return (String.valueOf(this.name) + String.valueOf(this.type)).hashCode();
  }

  public final boolean isEnabled()
  {
    return (this.enabled != null) && (this.enabled.booleanValue());
  }

  @Override
  public final String toString()
  {
    // Prints only the hash codes of name and type, not the values themselves.
    return "name(hash):" + this.name.hashCode() + " type(hash):" + this.type.hashCode();
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeValue(this.name);
    parcel.writeValue(this.type);
    parcel.writeValue(this.enabled);
  }
}
