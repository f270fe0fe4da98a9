/*
 * Parcelable base that identifies one notification by package name, source, key, tag and numeric
 * id, and also carries a revision. equals and hashCode are final and use only the identity fields,
 * so different revisions of the same notification are equal and hash alike. writeToParcel still
 * stores the revision, along with every other field, in a Bundle.
 */
package com.google.android.clockwork.offload.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;


public abstract class NotificationItemIdAndRevision implements Parcelable {

  public static final Parcelable.Creator CREATOR = new IndexedParcelableCreator(12);
  private static final String FIELD_REVISION = "rev";
  private static final String FIELD_PACKAGE_NAME = "pkg_name";
  private static final String FIELD_SOURCE = "source";
  private static final String FIELD_KEY = "key";
  private static final String FIELD_TAG = "tag";
  private static final String FIELD_ID = "id";
  /**
   * These are the two source values. writeToParcel narrows the source to a byte, so only values
   * from -128 to 127 come back unchanged.
   */
  public static final int SOURCE_WATCH = 0;
  public static final int SOURCE_PHONE = 1;

  public abstract long getRevision();

  public abstract String getPackageName();

  public abstract int getSource();

  public abstract String getKey();

  public abstract String getTag();

  public abstract int getId();

  public abstract NotificationItemIdAndRevisionBuilder toBuilder();

  public static NotificationItemIdAndRevisionBuilder newBuilder() {
    return new NotificationItemIdAndRevisionBuilder();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // Identity ignores the revision.
  @Override
  public final boolean equals(Object o) {
    String tag;
    if (this == o) {
      return true;
    }
    if (!(o instanceof NotificationItemIdAndRevision)) {
      return false;
    }
    NotificationItemIdAndRevision idAndRevision = (NotificationItemIdAndRevision) o;
    String tagOne = this.getTag();
    String tagTwo = idAndRevision.getTag();
    // Tags match only when both are null, or both are non-null and equal. For example, null
    // against "a" returns false before any other field is checked.
    if (tagOne != null && tagTwo != null) {
      tag = tagOne;
      if (!tag.equals(tagTwo)) {
        return false;
      }
    } else if (tagOne != null || tagTwo != null) {
      return false;
    }
    // The package name and key on this object must be non-null, because equals is called on them.
    // The source and id are compared as ints.
    return this.getPackageName().equals(idAndRevision.getPackageName())
        && this.getSource() == idAndRevision.getSource()
        && this.getKey().equals(idAndRevision.getKey())
        && this.getId() == idAndRevision.getId();
  }

  @Override
  public final int hashCode() {

    // Objects.hash covers the same five fields as equals and accepts a null tag. Leaving out the
    // revision keeps objects that are equal under equals at the same hash.
    return Objects.hash(
        getPackageName(), getSource(), getKey(), getTag(), getId());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Bundle bundle = new Bundle();
    bundle.putString(FIELD_PACKAGE_NAME, getPackageName());
    // The revision is carried across even though equality ignores it.
    bundle.putLong(FIELD_REVISION, getRevision());
    // The cast keeps the low 8 bits, so a source of 300 would be stored as 44. Both defined
    // sources, 0 and 1, fit.
    bundle.putByte(FIELD_SOURCE, (byte) getSource());
    bundle.putString(FIELD_KEY, getKey());
    bundle.putString(FIELD_TAG, getTag());
    bundle.putInt(FIELD_ID, getId());
    parcel.writeBundle(bundle);
  }
}
