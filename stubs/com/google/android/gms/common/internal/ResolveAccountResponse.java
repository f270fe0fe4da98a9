// Stand-in for the Play services client library's ResolveAccountResponse (not served by any registry).
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import unnamed.ParcelCreator2;

/** The answer to a ResolveAccountRequest. Field ids 1 to 5 as ParcelCreator2 reads them. */
public class ResolveAccountResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator2(2);
  public final int field1;
  public final IBinder binder;
  public final ConnectionResult connectionResult;
  public final boolean field4;
  public final boolean field5;

  public ResolveAccountResponse(int field1, IBinder binder, ConnectionResult connectionResult,
      boolean field4, boolean field5) {
    this.field1 = field1;
    this.binder = binder;
    this.connectionResult = connectionResult;
    this.field4 = field4;
    this.field5 = field5;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, field1);
    SafeParcelWriter.writeIBinder(out, 2, binder, false);
    SafeParcelWriter.writeParcelable(out, 3, connectionResult, flags, false);
    SafeParcelWriter.writeBoolean(out, 4, field4);
    SafeParcelWriter.writeBoolean(out, 5, field5);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
