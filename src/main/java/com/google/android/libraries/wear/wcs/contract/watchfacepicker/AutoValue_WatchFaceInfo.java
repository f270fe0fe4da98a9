/*
 * Immutable WatchFaceInfo value produced by AutoValue_WatchFaceInfo$Builder.createWatchFaceInfo,
 * storing each property in a final field and returning it unchanged from the matching getter.
 * toBuilder goes the other way, seeding a new builder from this instance, so a copy can be
 * modified and rebuilt without touching the original.
 */
package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

final class AutoValue_WatchFaceInfo extends WatchFaceInfo {

  private final ComponentName component;
  private final Intent wearConfigurationIntent;
  private final String name;
  private final int previewResId;
  private final boolean isAvailableInRetailMode;
  private final String category;
  private final boolean decomposable;
  private final int watchFaceSdkVersion;
  private final boolean multipleFavoritesOptIn;
  private final boolean flavorsSupported;
  private final Bundle extras;

  /**
   * Performs no validation; the builder's createWatchFaceInfo checks component and name for null
   * before calling it, and the other reference arguments may be null.
   */
  AutoValue_WatchFaceInfo(
      ComponentName component,
      Intent wearConfigurationIntent,
      String name,
      int previewResId,
      boolean isAvailableInRetailMode,
      String category,
      boolean decomposable,
      int watchFaceSdkVersion,
      boolean multipleFavoritesOptIn,
      boolean flavorsSupported,
      Bundle extras) {
    this.component = component;
    this.wearConfigurationIntent = wearConfigurationIntent;
    this.name = name;
    this.previewResId = previewResId;
    this.isAvailableInRetailMode = isAvailableInRetailMode;
    this.category = category;
    this.decomposable = decomposable;
    this.watchFaceSdkVersion = watchFaceSdkVersion;
    this.multipleFavoritesOptIn = multipleFavoritesOptIn;
    this.flavorsSupported = flavorsSupported;
    this.extras = extras;
  }

  @Override
  public String getCategory() {
    return category;
  }

  @Override
  public ComponentName getComponent() {
    return component;
  }

  /**
   * Returns the stored Bundle itself, so changes made through the result are seen by this instance
   * and by any builder copied from it.
   */
  @Override
  public Bundle getExtras() {
    return extras;
  }

  @Override
  public boolean getFlavorsSupported() {
    return flavorsSupported;
  }

  @Override
  public boolean getIsAvailableInRetailMode() {
    return isAvailableInRetailMode;
  }

  @Override
  public boolean getMultipleFavoritesOptIn() {
    return multipleFavoritesOptIn;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getPreviewResId() {
    return previewResId;
  }

  @Override
  public int getWatchFaceSdkVersion() {
    return watchFaceSdkVersion;
  }

  @Override
  public Intent getWearConfigurationIntent() {
    return wearConfigurationIntent;
  }

  @Override
  public boolean isDecomposable() {
    return decomposable;
  }

  @Override
  public WatchFaceInfo$Builder toBuilder() {
    return new AutoValue_WatchFaceInfo$Builder(this);
  }

}
