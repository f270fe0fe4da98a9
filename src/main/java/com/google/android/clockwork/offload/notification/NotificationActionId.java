/*
 * Parcelable base identifying an action by intent id, wearable flag, content-intent flag and
 * index. writeToParcel stores all four in a Bundle. newBuilder presets the content-intent flag.
 */
package com.google.android.clockwork.offload.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


public abstract class NotificationActionId implements Parcelable {

  public abstract String getIntentId();

  public abstract boolean isWearableAction();

  public abstract boolean isContentIntent();

  public abstract int getActionIndex();

  public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(9);

  public static NotificationActionIdBuilder newBuilder() {
    NotificationActionIdBuilder builder = new NotificationActionIdBuilder();
    // Only the content-intent flag gets a default, which is false. The intent id, wearable flag
    // and index must still be set on the builder.
    builder.setContentIntent(false);
    return builder;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Bundle bundle = new Bundle();
    // The order of the putBoolean, putInt and putString calls does not matter, because the Bundle
    // is read back by key.
    bundle.putInt("action_index", getActionIndex());
    bundle.putString("intent_id", getIntentId());
    bundle.putBoolean("is_wearable", isWearableAction());
    bundle.putBoolean("is_content_intent", isContentIntent());
    parcel.writeBundle(bundle);
  }
}
