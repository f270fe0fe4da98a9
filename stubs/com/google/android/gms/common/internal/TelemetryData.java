// Stand-in for the Play services client library's TelemetryData (not served by any registry).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;
import unnamed.ParcelCreator2;

/** A batch of MethodInvocations sent to telemetry. Field ids 1 and 2 as ParcelCreator2 reads them. */
public class TelemetryData extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator2(4);
  public final int field1;
  public final List<MethodInvocation> invocations;

  public TelemetryData(int field1, List<MethodInvocation> invocations) {
    this.field1 = field1;
    this.invocations = invocations;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, field1);
    SafeParcelWriter.writeTypedList(out, 2, invocations, false);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
