/*
 * Parcelable wrapper for an ongoing activity's id and data Bundle; create returns the concrete
 * value type. writeToParcel writes the id as a nested Parcelable, then the Bundle.
 */
package com.google.android.libraries.wear.wcs.contract.ongoingactivity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class OngoingActivityItem implements Parcelable {
  public static final Parcelable.Creator CREATOR = new OngoingActivityItemCreator();

  public static OngoingActivityItem create(
      OngoingActivityId ongoingActivityId, Bundle ongoingActivityData) {
    return new AutoValue_OngoingActivityItem(ongoingActivityId, ongoingActivityData);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public abstract Bundle getOngoingActivityData();

  public abstract OngoingActivityId getOngoingActivityId();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing the id as a nested Parcelable lets OngoingActivityItemCreator read it back with
    // readParcelable before the Bundle.
    dest.writeParcelable(getOngoingActivityId(), flags);
    dest.writeBundle(getOngoingActivityData());
  }
}
