/*
 * Rebuilds StorageInfoResponse from a safe-parcel: an int, a long and a typed list of
 * PackageStorageInfo, read by field id until the end that the header gives.
 */
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StorageInfoResponseCreator implements Parcelable.Creator {
  public final Object[] newArray(int size) {
    return new StorageInfoResponse[size];
  }
  
  public final Object createFromParcel(Parcel parcel) {
    // If field 4 is absent the list stays null rather than empty.
    ArrayList<PackageStorageInfo> arrayList = null;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    long field3 = 0L;
    int field2 = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (SafeParcelReader.getFieldId(header)) {
        case 4:
          // Each list element is read by PackageStorageInfo.CREATOR, so the nested entries follow
          // that creator's field layout.
          arrayList = SafeParcelReader.createTypedList(parcel, header, PackageStorageInfo.CREATOR);
          break;
        case 3:
          field3 = SafeParcelReader.readLong(parcel, header);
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
    // The constructor order is field 2, field 3, then the list.
    return new StorageInfoResponse(field2, field3, arrayList);
  }
}
