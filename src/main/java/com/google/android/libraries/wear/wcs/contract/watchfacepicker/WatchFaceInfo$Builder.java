package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * AutoValue builder for {@link WatchFaceInfo}.
 *
 * <p>Use {@link WatchFaceInfo#newBuilder} to create a new builder.
 */
public abstract class WatchFaceInfo$Builder {

  /** Sets the {@link ComponentName} of the watch face app. */
  public abstract WatchFaceInfo$Builder setComponent(ComponentName value);

  /** Sets the name of the watch face. */
  public abstract WatchFaceInfo$Builder setName(String value);

  /** Sets the id of the watch face preview. */
  public abstract WatchFaceInfo$Builder setPreviewResId(int value);

  /** Sets whether this watch face is available in retail mode. */
  public abstract WatchFaceInfo$Builder setIsAvailableInRetailMode(boolean value);

  /** The category of the watch face. */
  public abstract WatchFaceInfo$Builder setCategory(String value);

  /** An intent that can be used to configure this watch face. */
  public abstract WatchFaceInfo$Builder setWearConfigurationIntent(Intent value);

  /** Set to true to indicate watch face is decomposable. */
  public abstract WatchFaceInfo$Builder setDecomposable(boolean value);

  /** Set to the version of the SDK used to build this watchface. */
  public abstract WatchFaceInfo$Builder setWatchFaceSdkVersion(int value);

  /** Set to true to allow multiple instances of this watch face. */
  public abstract WatchFaceInfo$Builder setMultipleFavoritesOptIn(boolean value);

  /** Set to true to indicate that this androidX watch face supports flavors */
  public abstract WatchFaceInfo$Builder setFlavorsSupported(boolean value);

  /** Sets the extra metadata of the watch face. */
  public abstract WatchFaceInfo$Builder setExtras(Bundle value);

  /** Constructs and returns the {@link WatchFaceInfo} with the given values. */
  public abstract WatchFaceInfo createWatchFaceInfo();
}
