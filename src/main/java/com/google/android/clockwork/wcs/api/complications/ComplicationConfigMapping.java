/*
 * Immutable value that crosses binder inside a list. writeToParcel produces the two fields and
 * CREATOR rebuilds them, and create is the only way to build one outside the class.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

/**
 * One entry of the ComplicationConfigsCallback list: a watch face slot id and the configuration of
 * the complication in that slot. Written as the slot id, then the configuration parcelable.
 */
public final class ComplicationConfigMapping implements Parcelable {
  public static final Parcelable.Creator<ComplicationConfigMapping> CREATOR =
      new Parcelable.Creator<ComplicationConfigMapping>() {
        @Override
        public ComplicationConfigMapping createFromParcel(Parcel source) {
          // Read order mirrors writeToParcel.
          int watchFaceSlotId = source.readInt();
          // readParcelable resolves the class name that writeParcelable stores ahead of the
          // object, so the class loader given here must be able to see ComplicationConfig. A null
          // config written by writeParcelable comes back as null.
          ComplicationConfig config =
              source.readParcelable(ComplicationConfig.class.getClassLoader());
          return new ComplicationConfigMapping(watchFaceSlotId, config);
        }

        @Override
        public ComplicationConfigMapping[] newArray(int size) {
          return new ComplicationConfigMapping[size];
        }
      };

  private final int watchFaceSlotId;
  private final ComplicationConfig complicationConfig;

  private ComplicationConfigMapping(int watchFaceSlotId, ComplicationConfig complicationConfig) {
    this.watchFaceSlotId = watchFaceSlotId;
    this.complicationConfig = complicationConfig;
  }

  /**
   * There are no checks: any slot id, negative ones included, and a null config are stored as
   * given.
   */
  public static ComplicationConfigMapping create(
      int watchFaceSlotId, ComplicationConfig complicationConfig) {
    return new ComplicationConfigMapping(watchFaceSlotId, complicationConfig);
  }

  public int getWatchFaceSlotId() {
    return watchFaceSlotId;
  }

  public ComplicationConfig getComplicationConfig() {
    return complicationConfig;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(watchFaceSlotId);
    // The flags are passed on so the nested config is written under the same flags as this object.
    out.writeParcelable(complicationConfig, flags);
  }
}
