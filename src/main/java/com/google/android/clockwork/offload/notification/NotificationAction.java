/*
 * Parcelable base for a notification action. Subclasses supply the id, title and remote input, and
 * writeToParcel packs all three into one Bundle under fixed keys. Reading is done by the shared
 * IndexedParcelableCreator, so it must look up these same keys.
 */
package com.google.android.clockwork.offload.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;


public abstract class NotificationAction implements Parcelable {

  public abstract NotificationActionId getActionId();

  public abstract String getActionTitle();

  public abstract NotificationRemoteInput getRemoteInput();

  /**
   * Other types in this package pass different numbers (9 to 12) to the same creator class.
   */
  public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(8);

  public static NotificationActionBuilder newBuilder() {
    return new NotificationActionBuilder();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Because the values go into a Bundle, a reader finds them by key rather than by write order.
    // The nested id and remote input are written through their own writeToParcel.
    Bundle bundle = new Bundle();
    bundle.putParcelable("action_id", this.getActionId());
    bundle.putString("action_title", this.getActionTitle());
    bundle.putParcelable("notification_remote_input", this.getRemoteInput());
    parcel.writeBundle(bundle);
  }
}
