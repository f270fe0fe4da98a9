/*
 * Describes how one watch-face complication slot is set up: an id, the watch face component and
 * its slot id, the provider component, the complication type, whether a config action is pending,
 * and whether it is enabled. Both create overloads feed the values into
 * AutoValue_ComplicationConfig$Builder and build. It crosses parcels through writeToParcel and
 * CREATOR. Its id, provider and type getters also satisfy ProviderConfig.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

public abstract class ComplicationConfig implements ProviderConfig, Parcelable {

  /**
   * Reads parcels produced by writeToParcel below.
   */
  public static final Parcelable.Creator CREATOR = new ComplicationConfig$1();

  @Override
  public abstract int getId();

  public abstract ComponentName getWatchFaceComponent();

  public abstract int getWatchFaceSlotId();

  @Override
  public abstract ComponentName getProvider();

  @Override
  public abstract int getType();

  public abstract boolean getConfigActionPending();

  public abstract boolean isEnabled();

  public abstract ComplicationConfig$Builder toBuilder();

  public static ComplicationConfig create(
      int id,
      ComponentName watchFace,
      int watchFaceSlot,
      ComponentName provider,
      int type,
      boolean configActionPending) {
    // Defaults enabled to true. ComplicationConfig$1 calls this overload when reading a parcel.
    return create(id, watchFace, watchFaceSlot, provider, type, configActionPending, true);
  }

  public static ComplicationConfig create(
      int id,
      ComponentName watchFace,
      int watchFaceSlot,
      ComponentName provider,
      int type,
      boolean configActionPending,
      boolean enabled) {
    // All seven setters run before build, so every property has a value.
    AutoValue_ComplicationConfig$Builder builder = new AutoValue_ComplicationConfig$Builder();
    builder.setId(id);
    builder.setWatchFaceComponent(watchFace);
    builder.setWatchFaceSlotId(watchFaceSlot);
    builder.setProvider(provider);
    builder.setType(type);
    builder.setConfigActionPending(configActionPending);
    builder.setEnabled(enabled);
    return builder.build();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  // The enabled flag is not written; instances read back from a parcel are always enabled.
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // This write order must match the read order in ComplicationConfig$1. A new field has to be
    // added to both.
    out.writeInt(getId());
    out.writeParcelable(getWatchFaceComponent(), flags);
    out.writeInt(getWatchFaceSlotId());
    out.writeParcelable(getProvider(), flags);
    out.writeInt(getType());
    // Stored as an int, 1 or 0.
    out.writeInt(getConfigActionPending() ? 1 : 0);
  }
}
