package com.google.android.libraries.wear.wcs.contract.watchface;

import android.content.ComponentName;

/**
 * Builder of {@link com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo}
 */
public abstract class WatchFaceFavoriteInfo$ComplicationInfo$Builder {
  /** Sets slotId and returns this complication configuration builder. */
  public abstract WatchFaceFavoriteInfo$ComplicationInfo$Builder setSlotId(int i);

  /** Sets the provider component and returns this complication configuration builder. */
  public abstract WatchFaceFavoriteInfo$ComplicationInfo$Builder setProviderComponent(
      ComponentName componentname);

  /** Sets the type and returns this complication configuration builder. */
  public abstract WatchFaceFavoriteInfo$ComplicationInfo$Builder setType(int i);

  /** Sets the enabled state and returns this complication configuration builder. */
  public abstract WatchFaceFavoriteInfo$ComplicationInfo$Builder setIsEnabled(boolean b);

  /** Builds the complication configuration. */
  public abstract WatchFaceFavoriteInfo$ComplicationInfo build();
}
