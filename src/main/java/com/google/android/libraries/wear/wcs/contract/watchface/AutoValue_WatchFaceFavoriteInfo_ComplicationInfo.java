/*
 * Immutable description of one complication slot: its slot id, an optional provider component, a
 * type code and whether it is enabled. Equality and hash code are computed by value and treat a
 * null providerComponent as an ordinary value. toBuilder returns a builder pre-filled with these
 * fields.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import android.content.ComponentName;

final class AutoValue_WatchFaceFavoriteInfo_ComplicationInfo extends WatchFaceFavoriteInfo$ComplicationInfo {

  private final int slotId;
  /**
   * Null when no provider was set on the builder; equals and hashCode check for null before using
   * it.
   */
  private final ComponentName providerComponent;
  private final int type;
  private final boolean isEnabled;

  AutoValue_WatchFaceFavoriteInfo_ComplicationInfo(
      final int slotId,
      final ComponentName providerComponent,
      final int type,
      final boolean isEnabled) {
    this.slotId = slotId;
    this.providerComponent = providerComponent;
    this.type = type;
    this.isEnabled = isEnabled;
  }

  @Override
  public int slotId() {
    return slotId;
  }

  @Override
  public ComponentName providerComponent() {
    return providerComponent;
  }

  @Override
  public int type() {
    return type;
  }

  @Override
  public boolean isEnabled() {
    return isEnabled;
  }

  @Override
  public WatchFaceFavoriteInfo$ComplicationInfo$Builder toBuilder() {
    return new AutoValue_WatchFaceFavoriteInfo_ComplicationInfo$Builder(this);
  }

  @Override
  public String toString() {
    return "ComplicationInfo{slotId=" + slotId + ", providerComponent=" + providerComponent + ", type=" + type
        + ", isEnabled=" + isEnabled + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WatchFaceFavoriteInfo$ComplicationInfo) {
      WatchFaceFavoriteInfo$ComplicationInfo that = (WatchFaceFavoriteInfo$ComplicationInfo) o;
      return this.slotId == that.slotId()
          && (this.providerComponent == null
              ? that.providerComponent() == null
              : this.providerComponent.equals(that.providerComponent()))
          && this.type == that.type()
          && this.isEnabled == that.isEnabled();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR fold as the other value classes. A null
    // providerComponent contributes 0, and isEnabled contributes 1231 or 1237.
    int h = 1;
    h *= 1000003;
    h ^= slotId;
    h *= 1000003;
    h ^= (providerComponent == null) ? 0 : providerComponent.hashCode();
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= isEnabled ? 1231 : 1237;
    return h;
  }
}
