/*
 * Rebuilds a ComplicationDataWrapper from a parcel by reading back its one nested Parcelable. The
 * wrapper constructor then checks its class name again.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.os.Parcel;
import android.os.Parcelable;

class ComplicationDataWrapper$1 implements Parcelable.Creator {

  public ComplicationDataWrapper$1() {
  }

  @Override
  public ComplicationDataWrapper createFromParcel(Parcel source) {
    // This creator's class loader is used to resolve the nested object's class.
    Parcelable parcelable = source.readParcelable(getClass().getClassLoader());
    return new ComplicationDataWrapper(parcelable);
  }

  @Override
  public ComplicationDataWrapper[] newArray(int size) {
    return new ComplicationDataWrapper[size];
  }
}
