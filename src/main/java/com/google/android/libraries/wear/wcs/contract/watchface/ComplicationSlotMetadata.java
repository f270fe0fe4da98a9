package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;


/**
 * Immutable data class which represents a complication slot on the watch face.
 *
 * <p>Holds information about a specific complication slot, including its ID, bounds, supported
 * types and additional data. It is Parcelable so it can be written to and read from a Parcel.
 */
@SuppressWarnings("mutable")
public abstract class ComplicationSlotMetadata implements Parcelable {

  /**
   * @param complicationId ID of the complication slot.
   * @param boundsType Type of complication bounds.
   * @param supportedTypes Complication types supported by complication slot.
   * @param bounds Bounds of complication.
   * @param extras Additional data about this complication, may be null.
   */
  public static ComplicationSlotMetadata create(
      int complicationId,
      int boundsType,
      List<Integer> supportedTypes,
      Rect bounds,
      Bundle extras) {
    // A null bounds makes the constructor throw NullPointerException. Extras may be null.
    return new AutoValue_ComplicationSlotMetadata(
        complicationId,
        boundsType,
        ImmutableList.copyOf(supportedTypes),
        bounds,
        extras);
  }

  public abstract Rect bounds();

  public abstract int boundsType();

  public abstract int complicationId();

  public abstract Bundle getExtras();

  public abstract ImmutableList supportedTypes();

  /**
   * Parcelable operations
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator CREATOR =
      new Creator() {
        @Override
        public ComplicationSlotMetadata createFromParcel(Parcel in) {
          // Reads in exactly the order writeToParcel writes: id, bounds type, types list, bounds,
          // extras. A change on one side must be made on the other.
          int complicationId = in.readInt();
          int boundsType = in.readInt();
          ArrayList<Integer> supportedTypes = in.readArrayList(Integer.class.getClassLoader());
          Rect bounds = (Rect) in.readParcelable(Rect.class.getClassLoader());

          // readBundle returns null when a null extras was written, so the optional field survives
          // the round trip.
          Bundle extras = in.readBundle();

          Preconditions.checkNotNull(supportedTypes);
          return create(complicationId, boundsType, supportedTypes, bounds, extras);
        }

        @Override
        public ComplicationSlotMetadata[] newArray(int size) {
          return new ComplicationSlotMetadata[size];
        }
      };

  /**
   * This field order is the parcel layout that createFromParcel depends on.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(complicationId());
    dest.writeInt(boundsType());
    dest.writeList(supportedTypes());
    dest.writeParcelable(bounds(), flags);
    dest.writeBundle(getExtras());
  }
}
