/*
 * Rebuilds SendMessageResponse from a safe-parcel holding two ints, fields 2 and 3, read up to the
 * end that the header gives.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SendMessageResponseCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new SendMessageResponse[size];
  }
  
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // A field absent from the parcel stays 0, and a repeated id keeps the last value.
    int field2 = 0;
    int field3 = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (SafeParcelReader.getFieldId(header)) {
        case 3:
          field3 = SafeParcelReader.readInt(parcel, header);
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
    // Field 2 goes to the constructor first and field 3 second.
    return new SendMessageResponse(field2, field3);
  }
}
