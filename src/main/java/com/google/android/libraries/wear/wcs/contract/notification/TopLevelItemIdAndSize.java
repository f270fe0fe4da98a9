/*
 * Pairs a top-level item's StreamItemIdAndRevision with an integer size, and concrete subclasses
 * supply the two accessors. The object crosses a Parcel as one Bundle keyed by
 * item_id_and_revision and item_size.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The id and revision of a top level stream item together with its size. */
public abstract class TopLevelItemIdAndSize implements Parcelable  {

  protected TopLevelItemIdAndSize() {
  }

  public abstract StreamItemIdAndRevision itemIdAndRevision();

  public abstract int itemSize();

  /** Returns a builder whose item size defaults to -1. */
  public static TopLevelItemIdAndSize$Builder newBuilder() {
    AutoValue_TopLevelItemIdAndSize$Builder builder = new AutoValue_TopLevelItemIdAndSize$Builder();
    // The size stays -1 unless the caller sets another value before build().
    builder.setItemSize(-1);
    return builder;
  }

  private static final String KEY_ITEM_ID_AND_REVISION = "item_id_and_revision";
  private static final String KEY_ITEM_SIZE = "item_size";

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int i) {
    Bundle b = new Bundle();
    b.putParcelable(KEY_ITEM_ID_AND_REVISION, this.itemIdAndRevision());
    b.putInt(KEY_ITEM_SIZE, this.itemSize());
    p.writeBundle(b);
  }

  public static final Creator<TopLevelItemIdAndSize> CREATOR = new TopLevelItemIdAndSize$1();
}
