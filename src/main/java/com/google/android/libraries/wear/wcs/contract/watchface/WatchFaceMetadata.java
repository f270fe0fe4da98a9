package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;


/** Immutable data class which holds information about a single Wear watch face instance. */
@SuppressWarnings("mutable")
public abstract class WatchFaceMetadata implements Parcelable {

  /**
   * @param componentName component name of the watch face (required)
   * @param styleSchema representation of the styling options of the watch face.
   */
  public static WatchFaceMetadata create(
      ComponentName componentName,
      List<Bundle> styleSchema,
      List<ComplicationSlotMetadata> complicationSlotsMetadata,
      int watchFaceType) {
    // A null componentName makes the constructor throw. Both lists are passed through
    // ImmutableList.copyOf.
    return new AutoValue_WatchFaceMetadata(
        componentName,
        ImmutableList.copyOf(styleSchema),
        ImmutableList.copyOf(complicationSlotsMetadata),
        watchFaceType);
  }

  public abstract ImmutableList complicationSlotsMetadata();

  public abstract ComponentName componentName();

  public abstract ImmutableList styleSchema();

  public abstract int watchFaceType();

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
        public WatchFaceMetadata createFromParcel(Parcel in) {
          // The order must mirror writeToParcel: component name, style schema, slot list, then
          // watch face type.
          ComponentName componentName = in.readParcelable(ComponentName.class.getClassLoader());
          ArrayList<Bundle> styleSchema = in.readArrayList(Bundle.class.getClassLoader());
          // The slot class loader lets each element be rebuilt through
          // ComplicationSlotMetadata.CREATOR.
          ArrayList<ComplicationSlotMetadata> complicationSlotsMetadata =
              in.readArrayList(ComplicationSlotMetadata.class.getClassLoader());
          Preconditions.checkNotNull(styleSchema);
          Preconditions.checkNotNull(complicationSlotsMetadata);
          // The checks above consume nothing from the parcel, so the int written last is still the
          // next value.
          int watchFaceType = in.readInt();

          return create(componentName, styleSchema, complicationSlotsMetadata, watchFaceType);
        }

        @Override
        public WatchFaceMetadata[] newArray(int size) {
          return new WatchFaceMetadata[size];
        }
      };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // watchFaceType goes last because createFromParcel reads it after both lists.
    dest.writeParcelable(componentName(), flags);
    dest.writeList(styleSchema());
    dest.writeList(complicationSlotsMetadata());
    dest.writeInt(watchFaceType());
  }
}
