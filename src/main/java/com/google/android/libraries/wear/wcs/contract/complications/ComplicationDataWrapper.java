/*
 * Wraps one Parcelable, accepted only if its runtime class name is exactly
 * android.support.wearable.complications.ComplicationData. The check uses that name string rather
 * than a type. Equality, hashing and parceling all delegate to the wrapped object.
 * ComplicationDataWrapper$1 reads a wrapper back from a parcel.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ComplicationDataWrapper implements Parcelable {

  public static final Parcelable.Creator CREATOR = new ComplicationDataWrapper$1();

  private final Parcelable parcelable;

  public ComplicationDataWrapper(Parcelable parcelable) {
    // The match is exact, so a subclass is rejected. A null argument fails with
    // NullPointerException at getClass.
    if (!parcelable
        .getClass()
        .getName()
        .equals("android.support.wearable.complications.ComplicationData")) {
      throw new IllegalArgumentException(
          "Only ComplicationData should be passed in ComplicationDataWrapper.");
    }

    this.parcelable = parcelable;
  }

  /**
   * Return a Parcelable object that represent ComplicationData.
   *
   * @return a Parcelable object
   */
  public Parcelable getComplicationDataParcelable() {
    return parcelable;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ComplicationDataWrapper)) {
      return false;
    }
    ComplicationDataWrapper other = (ComplicationDataWrapper) obj;
    // Equality is the wrapped object's own equals.
    return parcelable != null && other != null && parcelable.equals(other.parcelable);
  }

  @Override
  public int hashCode() {
    // Hashes only the wrapped object, consistent with equals.
    return Objects.hash(parcelable);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // writeParcelable records the class name as well as the contents. ComplicationDataWrapper$1
    // needs that name to read it back.
    out.writeParcelable(parcelable, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
