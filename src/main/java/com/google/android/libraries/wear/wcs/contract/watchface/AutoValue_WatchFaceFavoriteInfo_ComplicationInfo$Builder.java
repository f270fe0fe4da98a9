/*
 * Accumulates the four properties of a complication slot entry and builds an immutable
 * AutoValue_WatchFaceFavoriteInfo_ComplicationInfo. Primitive setters set bits in set$0, and build
 * requires all of them. providerComponent is optional and is accepted as null.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import android.content.ComponentName;

final class AutoValue_WatchFaceFavoriteInfo_ComplicationInfo$Builder extends WatchFaceFavoriteInfo$ComplicationInfo$Builder {
  /**
   * Bit 1 marks slotId, bit 2 marks type and bit 4 marks isEnabled; a value of 7 means all are
   * set.
   */
  private byte set$0;
  private int slotId;
  private ComponentName providerComponent;
  private int type;
  private boolean isEnabled;

  public AutoValue_WatchFaceFavoriteInfo_ComplicationInfo$Builder() {
  }

  AutoValue_WatchFaceFavoriteInfo_ComplicationInfo$Builder(WatchFaceFavoriteInfo$ComplicationInfo source) {
    this.slotId = source.slotId();
    this.providerComponent = source.providerComponent();
    this.type = source.type();
    this.isEnabled = source.isEnabled();
    // The source already holds every primitive, so all three bits are set and build can run
    // straight away.
    this.set$0 = (byte) 7;
  }

  @Override
  public WatchFaceFavoriteInfo$ComplicationInfo$Builder setSlotId(int slotId) {
    this.slotId = slotId;
    this.set$0 |= (byte) 1;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$ComplicationInfo$Builder setProviderComponent(ComponentName providerComponent) {
    this.providerComponent = providerComponent;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$ComplicationInfo$Builder setType(int type) {
    this.type = type;
    this.set$0 |= (byte) 2;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$ComplicationInfo$Builder setIsEnabled(boolean isEnabled) {
    this.isEnabled = isEnabled;
    this.set$0 |= (byte) 4;
    return this;
  }

  @Override
  public WatchFaceFavoriteInfo$ComplicationInfo build() {
    // For example, setting only slotId and isEnabled gives 5, and the exception names " type".
    if (this.set$0 != (byte) 7) {
      StringBuilder missing = new StringBuilder();
      if ((this.set$0 & 1) == 0) {
        missing.append(" slotId");
      }
      if ((this.set$0 & 2) == 0) {
        missing.append(" type");
      }
      if ((this.set$0 & 4) == 0) {
        missing.append(" isEnabled");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_WatchFaceFavoriteInfo_ComplicationInfo(
        this.slotId,
        this.providerComponent,
        this.type,
        this.isEnabled);
  }
}
