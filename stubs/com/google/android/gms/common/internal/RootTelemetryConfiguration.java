// Stand-in for the Play services client library's RootTelemetryConfiguration (not served by any registry).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import unnamed.ParcelCreator2;

/**
 * A telemetry configuration; TelemetryConfigHolder keeps the one with the highest version. Field ids 1
 * to 5 as ParcelCreator2 reads them.
 */
public class RootTelemetryConfiguration extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new ParcelCreator2(3);
  public final int version;
  public final boolean field2;
  public final boolean field3;
  public final int field4;
  public final int field5;

  public RootTelemetryConfiguration(int version, boolean field2,
      boolean field3, int field4, int field5) {
    this.version = version;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, version);
    SafeParcelWriter.writeBoolean(out, 2, field2);
    SafeParcelWriter.writeBoolean(out, 3, field3);
    SafeParcelWriter.writeInt(out, 4, field4);
    SafeParcelWriter.writeInt(out, 5, field5);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
}
