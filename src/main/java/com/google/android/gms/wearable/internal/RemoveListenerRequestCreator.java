/*
 * Rebuilds RemoveListenerRequest from a safe-parcel, reading an int and a binder by field id up to
 * the end that the header gives.
 */
package com.google.android.gms.wearable.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoveListenerRequestCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new RemoveListenerRequest[size];
  }
  
  public final Object createFromParcel(Parcel parcel) {
    // Absent fields stay null for the binder and 0 for field 1.
    IBinder binder = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int field1 = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          field1 = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          binder = SafeParcelReader.readIBinder(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their encoded size, so an unrecognized field does not
          // derail reading the rest.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      } 
    } 
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new RemoveListenerRequest(field1, binder);
  }
}
