// Stand-in for the Play services client library's MethodInvocation (not served by any registry).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import unnamed.ParcelCreator2;

/** One call record carried in TelemetryData. Field ids 1 to 9 as ParcelCreator2 reads them. */
public class MethodInvocation extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator2(1);
  public final int field1;
  public final int field2;
  public final int field3;
  public final long field4;
  public final long field5;
  public final String field6;
  public final String field7;
  public final int field8;
  public final int field9;

  public MethodInvocation(int field1, int field2, int field3, long field4,
      long field5, String field6, String field7, int field8, int field9) {
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field6 = field6;
    this.field7 = field7;
    this.field8 = field8;
    this.field9 = field9;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, field1);
    SafeParcelWriter.writeInt(out, 2, field2);
    SafeParcelWriter.writeInt(out, 3, field3);
    SafeParcelWriter.writeLong(out, 4, field4);
    SafeParcelWriter.writeLong(out, 5, field5);
    SafeParcelWriter.writeString(out, 6, field6, false);
    SafeParcelWriter.writeString(out, 7, field7, false);
    SafeParcelWriter.writeInt(out, 8, field8);
    SafeParcelWriter.writeInt(out, 9, field9);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
