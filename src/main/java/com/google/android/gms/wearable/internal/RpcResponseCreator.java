/*
 * Rebuilds RpcResponse from a safe-parcel: two ints and a byte array, read by field id up to the
 * end that the header gives.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RpcResponseCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new RpcResponse[size];
  }
  
  public final Object createFromParcel(Parcel parcel) {
    int header;
    // If field 3 is absent the byte array stays null, not empty; fields 1 and 2 default to 0.
    byte[] bytes = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int field2 = 0;
    int field1 = 0;
    while (parcel.dataPosition() < end) {
      header = parcel.readInt();
      switch (SafeParcelReader.getFieldId(header)) {
        case 3:
          bytes = SafeParcelReader.createByteArray(parcel, header);
          break;
        case 2:
          field2 = SafeParcelReader.readInt(parcel, header);
          break;
        case 1:
          field1 = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      } 
    } 
    // Throws if reading did not stop exactly at the end position, so a malformed length is not
    // silently accepted.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new RpcResponse(field1, field2, bytes);
  }
}
