/*
 * Rebuilds PackageStorageInfo from a safe-parcel. The object header gives the end position, and
 * tagged fields are read until that position. Unknown ids are skipped, and ensureAtEnd checks that
 * reading stopped exactly at the end.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PackageStorageInfoCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new PackageStorageInfo[size];
  }
  
  public final Object createFromParcel(Parcel parcel) {
    // Fields missing from the parcel keep these defaults: 0 for field 4 and null for fields 2 and
    // 3.
    long field4 = 0L;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String field2 = null;
    String field3 = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // A repeated field id overwrites the earlier value.
      switch (SafeParcelReader.getFieldId(header)) {
        case 4:
          field4 = SafeParcelReader.readLong(parcel, header);
          break;
        case 3:
          field3 = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          field2 = SafeParcelReader.createString(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      } 
    } 
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new PackageStorageInfo(field2, field3, field4);
  }
}
