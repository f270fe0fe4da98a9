/*
 * Parcelable request carrying a revision and a reason code for cancelling all notifications. The
 * fields are written into a keyed Bundle rather than straight to the Parcel, so the creator can
 * fall back to defaults for absent keys. Equality and hashing use both fields.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Request to cancel all notifications up to the given revision. */
public class CancelAllNotificationsRequest implements Parcelable {
  private static final String TAG = "CancelAllNotificationsRequest";

  private static final String KEY_REVISION = "revision";
  private static final String KEY_REASON = "reason";

  /**
   * Matches the revision the creator substitutes when the bundle lacks one or cannot be read.
   */
  public static final long REVISION_DEFAULT = -1;

  private final long revision;
  private final int reason;

  /**
   * @param revision The revision of this cancellation request
   * @param reason The reason of this cancellation request
   */
  public CancelAllNotificationsRequest(long revision, int reason) {
    this.revision = revision;
    this.reason = reason;
  }

  public long getRevision() {
    return revision;
  }

  public int getReason() {
    return reason;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CancelAllNotificationsRequest)) {
      return false;
    }
    CancelAllNotificationsRequest other = (CancelAllNotificationsRequest) o;
    return this.revision == other.revision && this.reason == other.reason;
  }

  @Override
  public int hashCode() {
    // Objects.hash boxes both values and covers the same two fields as equals, so the two stay
    // consistent.
    return Objects.hash(revision, reason);
  }

  @Override
  public int describeContents() {
    // Zero, since the bundle holds only a long and an int and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Bundle b = new Bundle();
    b.putLong(KEY_REVISION, getRevision());
    b.putInt(KEY_REASON, getReason());
    dest.writeBundle(b);
  }

  public static final Parcelable.Creator<CancelAllNotificationsRequest> CREATOR =
      new CancelAllNotificationsRequest$1();
}
