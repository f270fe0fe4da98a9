/*
 * Parcelable base that pairs a notification's identity-and-revision with its data. writeToParcel
 * nests both parcelables in one Bundle under the keys "id" and "data", and the shared creator
 * reads them back from there.
 */
package com.google.android.clockwork.offload.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


public abstract class NotificationItem implements Parcelable {

  public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(10);
  private static final String FIELD_ID_AND_REVISION = "id";
  private static final String FIELD_DATA = "data";

  public abstract NotificationItemIdAndRevision getIdAndRevision();

  public abstract NotificationItemData getData();

  public static NotificationItemBuilder newBuilder() {
    return new NotificationItemBuilder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Bundle bundle = new Bundle();
    // Each nested value writes itself through its own writeToParcel inside the Bundle.
    bundle.putParcelable(FIELD_ID_AND_REVISION, getIdAndRevision());
    bundle.putParcelable(FIELD_DATA, getData());
    parcel.writeBundle(bundle);
  }
}
