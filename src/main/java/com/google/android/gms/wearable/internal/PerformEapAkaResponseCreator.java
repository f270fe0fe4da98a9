/*
 * Rebuilds PerformEapAkaResponse from a safe-parcel. It reads tagged fields up to the end that the
 * header gives and skips unknown ids.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PerformEapAkaResponseCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new PerformEapAkaResponse[size];
  }
  
  public final Object createFromParcel(Parcel parcel) {
    // Absent fields stay null for field 3 and 0 for field 2.
    String field3 = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int field2 = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (SafeParcelReader.getFieldId(header)) {
        case 3:
          field3 = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          field2 = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      } 
    } 
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor takes field 2, the int, before field 3, the string, whatever order they
    // appear in within the parcel.
    return new PerformEapAkaResponse(field2, field3);
  }
}
