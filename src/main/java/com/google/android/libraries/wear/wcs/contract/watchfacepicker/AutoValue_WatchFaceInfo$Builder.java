/*
 * Mutable builder behind WatchFaceInfo$Builder that collects the eleven properties of a
 * WatchFaceInfo and passes them to the AutoValue_WatchFaceInfo constructor. The required object
 * properties, component and name, count as set once they are non-null. The six required primitives
 * are tracked by bits in set$0, since an int or boolean has no unset value. createWatchFaceInfo
 * succeeds only when all six bits are set and both objects are present; wearConfigurationIntent,
 * category and extras may stay null. A builder starts either empty or seeded from an existing
 * WatchFaceInfo by toBuilder.
 */
package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

final class AutoValue_WatchFaceInfo$Builder extends WatchFaceInfo$Builder {

  private ComponentName component;
  private Intent wearConfigurationIntent;
  private String name;
  private int previewResId;
  private boolean isAvailableInRetailMode;
  private String category;
  private boolean decomposable;
  private int watchFaceSdkVersion;
  private boolean multipleFavoritesOptIn;
  private boolean flavorsSupported;
  private Bundle extras;
  /**
   * Bit flags for primitives that have been set: 1 previewResId, 2 isAvailableInRetailMode, 4
   * decomposable, 8 watchFaceSdkVersion, 16 multipleFavoritesOptIn, 32 flavorsSupported.
   */
  private byte set$0;

  public AutoValue_WatchFaceInfo$Builder() {
  }

  AutoValue_WatchFaceInfo$Builder(WatchFaceInfo source) {
    this.component = source.getComponent();
    this.wearConfigurationIntent = source.getWearConfigurationIntent();
    this.name = source.getName();
    this.previewResId = source.getPreviewResId();
    this.isAvailableInRetailMode = source.getIsAvailableInRetailMode();
    this.category = source.getCategory();
    this.decomposable = source.isDecomposable();
    this.watchFaceSdkVersion = source.getWatchFaceSdkVersion();
    this.multipleFavoritesOptIn = source.getMultipleFavoritesOptIn();
    this.flavorsSupported = source.getFlavorsSupported();
    this.extras = source.getExtras();
    // 63 is all six flags (1+2+4+8+16+32), because a copied source supplies every primitive.
    set$0 = (byte) 63;
  }

  @Override
  public WatchFaceInfo$Builder setCategory(String category) {
    this.category = category;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setComponent(ComponentName component) {
    // Rejected immediately rather than at build time, so component can only be null at build time
    // if it was never set.
    if (component == null) {
      throw new NullPointerException("Null component");
    }
    this.component = component;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setDecomposable(boolean decomposable) {
    this.decomposable = decomposable;
    set$0 |= (byte) 4;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setExtras(Bundle extras) {
    this.extras = extras;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setFlavorsSupported(boolean flavorsSupported) {
    this.flavorsSupported = flavorsSupported;
    set$0 |= (byte) 32;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setIsAvailableInRetailMode(boolean isAvailableInRetailMode) {
    this.isAvailableInRetailMode = isAvailableInRetailMode;
    set$0 |= (byte) 2;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setMultipleFavoritesOptIn(boolean multipleFavoritesOptIn) {
    this.multipleFavoritesOptIn = multipleFavoritesOptIn;
    set$0 |= (byte) 16;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setName(String name) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setPreviewResId(int previewResId) {
    this.previewResId = previewResId;
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setWatchFaceSdkVersion(int watchFaceSdkVersion) {
    this.watchFaceSdkVersion = watchFaceSdkVersion;
    set$0 |= (byte) 8;
    return this;
  }

  @Override
  public WatchFaceInfo$Builder setWearConfigurationIntent(Intent wearConfigurationIntent) {
    // No null check, so the configuration intent may be left null.
    this.wearConfigurationIntent = wearConfigurationIntent;
    return this;
  }

  @Override
  public WatchFaceInfo createWatchFaceInfo() {
    // For example, after setting only component, name, previewResId and decomposable, set$0 is 1|4
    // = 5, not 63, so this fails and the code below reports the four missing primitives.
    if (set$0 == (byte) 63
        && component != null
        && name != null) {
      return new AutoValue_WatchFaceInfo(
          component,
          wearConfigurationIntent,
          name,
          previewResId,
          isAvailableInRetailMode,
          category,
          decomposable,
          watchFaceSdkVersion,
          multipleFavoritesOptIn,
          flavorsSupported,
          extras);
    }
    // Names every missing property in check order, giving a message such as "Missing required
    // properties: name flavorsSupported".
    StringBuilder missing = new StringBuilder();
    if (component == null) {
      missing.append(" component");
    }
    if (name == null) {
      missing.append(" name");
    }
    if ((set$0 & 1) == 0) {
      missing.append(" previewResId");
    }
    if ((set$0 & 2) == 0) {
      missing.append(" isAvailableInRetailMode");
    }
    if ((set$0 & 4) == 0) {
      missing.append(" decomposable");
    }
    if ((set$0 & 8) == 0) {
      missing.append(" watchFaceSdkVersion");
    }
    if ((set$0 & 16) == 0) {
      missing.append(" multipleFavoritesOptIn");
    }
    if ((set$0 & 32) == 0) {
      missing.append(" flavorsSupported");
    }
    throw new IllegalStateException("Missing required properties:" + missing);
  }

}
