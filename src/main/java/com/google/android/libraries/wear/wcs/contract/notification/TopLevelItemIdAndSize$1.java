/*
 * Restores a TopLevelItemIdAndSize from a Parcel. It reads the single Bundle that
 * TopLevelItemIdAndSize.writeToParcel writes, then takes the item id and size from its two keys.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.base.Preconditions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


/** Creates {@link TopLevelItemIdAndSize} instances from a Parcel. */
class TopLevelItemIdAndSize$1 implements Parcelable.Creator<TopLevelItemIdAndSize> {
  @Override
  public TopLevelItemIdAndSize createFromParcel(Parcel parcel) {
    // Uses the concrete builder directly instead of newBuilder, so no -1 size default is set here
    // and the size comes from the bundle.
    TopLevelItemIdAndSize$Builder builder = new AutoValue_TopLevelItemIdAndSize$Builder();
    // The class loader lets the bundle resolve the StreamItemIdAndRevision parcelable stored
    // inside it.
    Bundle b = parcel.readBundle(this.getClass().getClassLoader());
    Preconditions.checkNotNull(b);
    StreamItemIdAndRevision itemIdAndRev =
        (StreamItemIdAndRevision) b.getParcelable("item_id_and_revision");
    // A bundle without the item id fails here with NullPointerException.
    Preconditions.checkNotNull(itemIdAndRev);
    builder.setItemIdAndRevision(itemIdAndRev);
    // A missing item_size key reads as 0.
    builder.setItemSize(b.getInt("item_size"));
    return builder.build();
  }

  @Override
  public TopLevelItemIdAndSize[] newArray(int size) {
    return new TopLevelItemIdAndSize[size];
  }

}
