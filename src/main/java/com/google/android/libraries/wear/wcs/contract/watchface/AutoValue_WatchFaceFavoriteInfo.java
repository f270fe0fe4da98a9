/*
 * Immutable watch face favorite holding an id, a watch face component, a style map, a list of
 * complication infos, a preview icon, an instance id and a last-updated time. Instances come from
 * the builder's build, which ensures that all object fields are non-null. equals and hashCode rely
 * on that and call methods on those fields without null checks. toBuilder gives a builder
 * pre-filled with these values, so a changed copy can be made while this instance stays as it is.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import android.content.ComponentName;
import android.graphics.drawable.Icon;


final class AutoValue_WatchFaceFavoriteInfo extends WatchFaceFavoriteInfo {

  private final int id;
  private final ComponentName watchFaceComponent;
  private final ImmutableMap style;
  private final ImmutableList complicationInfos;
  private final Icon preview;
  private final String instanceId;
  private final long lastUpdatedAt;

  AutoValue_WatchFaceFavoriteInfo(
      final int id,
      final ComponentName watchFaceComponent,
      final ImmutableMap style,
      final ImmutableList complicationInfos,
      final Icon preview,
      final String instanceId,
      final long lastUpdatedAt) {
    this.id = id;
    this.watchFaceComponent = watchFaceComponent;
    this.style = style;
    this.complicationInfos = complicationInfos;
    this.preview = preview;
    this.instanceId = instanceId;
    this.lastUpdatedAt = lastUpdatedAt;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public ComponentName watchFaceComponent() {
    return watchFaceComponent;
  }

  @Override
  public ImmutableMap style() {
    return style;
  }

  @Override
  public ImmutableList complicationInfos() {
    return complicationInfos;
  }

  @Override
  public Icon preview() {
    return preview;
  }

  @Override
  public String instanceId() {
    return instanceId;
  }

  @Override
  public long lastUpdatedAt() {
    return lastUpdatedAt;
  }

  /**
   * The new builder already has both primitive flags set, so build can be called without setting
   * anything again.
   */
  @Override
  public WatchFaceFavoriteInfo$Builder toBuilder() {
    return new AutoValue_WatchFaceFavoriteInfo$Builder(this);
  }

  @Override
  public String toString() {
    return "WatchFaceFavoriteInfo{id=" + id + ", watchFaceComponent=" + watchFaceComponent + ", style=" + style
        + ", complicationInfos=" + complicationInfos + ", preview=" + preview + ", instanceId=" + instanceId
        + ", lastUpdatedAt=" + lastUpdatedAt + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any WatchFaceFavoriteInfo and compares it through its accessors; the long is
    // compared directly with ==.
    if (o instanceof WatchFaceFavoriteInfo) {
      WatchFaceFavoriteInfo that = (WatchFaceFavoriteInfo) o;
      return this.id == that.id()
          && this.watchFaceComponent.equals(that.watchFaceComponent())
          && this.style.equals(that.style())
          && this.complicationInfos.equals(that.complicationInfos())
          && this.preview.equals(that.preview())
          && this.instanceId.equals(that.instanceId())
          && this.lastUpdatedAt == that.lastUpdatedAt();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= watchFaceComponent.hashCode();
    h *= 1000003;
    h ^= style.hashCode();
    h *= 1000003;
    h ^= complicationInfos.hashCode();
    h *= 1000003;
    h ^= preview.hashCode();
    h *= 1000003;
    h ^= instanceId.hashCode();
    h *= 1000003;
    // Folds the long into 32 bits by XORing its high and low halves. For example, a lastUpdatedAt
    // of 2^32 + 5 contributes 1 XOR 5 = 4.
    h ^= (int) ((lastUpdatedAt >>> 32) ^ lastUpdatedAt);
    return h;
  }
}
