/*
 * Immutable value for the AndroidX watch face id. The constructor rejects a null component. equals
 * and hashCode use both the component and the favorite id, so separate instances naming the same
 * favorite can be matched as equal.
 */
package com.google.android.clockwork.wcs.complications.androidx;

import android.content.ComponentName;

final class AutoValue_AndroidxWatchFaceId extends AndroidxWatchFaceId {

  private final ComponentName watchFaceComponent;

  public final int watchFaceFavoriteId;

  public AutoValue_AndroidxWatchFaceId(ComponentName watchFaceComponent, int watchFaceFavoriteId) {
    if (watchFaceComponent == null) {
      throw new NullPointerException("Null watchFaceComponent");
    }
    this.watchFaceComponent = watchFaceComponent;
    this.watchFaceFavoriteId = watchFaceFavoriteId;
  }

  @Override
  public ComponentName watchFaceComponent() {
    return this.watchFaceComponent;
  }

  @Override
  public int watchFaceFavoriteId() {
    return this.watchFaceFavoriteId;
  }

  @Override
  public java.lang.String toString() {
    return "AndroidxWatchFaceId{"
        + "watchFaceComponent=" + this.watchFaceComponent + ", "
        + "watchFaceFavoriteId=" + this.watchFaceFavoriteId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AndroidxWatchFaceId subtype and compares through its accessors.
    if (o instanceof AndroidxWatchFaceId) {
      AndroidxWatchFaceId that = (AndroidxWatchFaceId) o;
      return this.watchFaceComponent.equals(that.watchFaceComponent())
          && this.watchFaceFavoriteId == that.watchFaceFavoriteId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field: component first, then favorite
    // id. Int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.watchFaceComponent.hashCode();
    h *= 1000003;
    h ^= this.watchFaceFavoriteId;
    return h;
  }

}
