// Stand-in for the Play services client library's ResolveAccountRequest (not served by any registry).
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import unnamed.ParcelCreator2;

/** A request naming an account and a signed-in account. Field ids 1 to 4 as ParcelCreator2 reads them. */
public class ResolveAccountRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator2(0);
  public final int field1;
  public final Account account;
  public final int field3;
  public final GoogleSignInAccount signInAccount;

  public ResolveAccountRequest(int field1, Account account, int field3, GoogleSignInAccount signInAccount) {
    this.field1 = field1;
    this.account = account;
    this.field3 = field3;
    this.signInAccount = signInAccount;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, field1);
    SafeParcelWriter.writeParcelable(out, 2, account, flags, false);
    SafeParcelWriter.writeInt(out, 3, field3);
    SafeParcelWriter.writeParcelable(out, 4, signInAccount, flags, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
