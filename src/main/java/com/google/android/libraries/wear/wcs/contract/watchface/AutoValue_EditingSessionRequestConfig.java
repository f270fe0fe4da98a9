/*
 * Holds one editing session request config in five final fields, set once by the constructor. The
 * builder's createRequest calls that constructor only after checking that the four primitive
 * values were set. Accessors return the fields as stored. equals and hashCode work by value, so
 * configs holding the same values count as equal.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import android.os.Bundle;

final class AutoValue_EditingSessionRequestConfig extends EditingSessionRequestConfig {

  private final int favoriteId;
  private final boolean overrideCurrentSession;
  private final int surfaceWidth;
  private final int surfaceHeight;
  /**
   * May be null, since the builder does not require extras; equals and hashCode both handle the
   * null case.
   */
  private final Bundle extras;

  AutoValue_EditingSessionRequestConfig(
      final int favoriteId,
      final boolean overrideCurrentSession,
      final int surfaceWidth,
      final int surfaceHeight,
      final Bundle extras) {
    this.favoriteId = favoriteId;
    this.overrideCurrentSession = overrideCurrentSession;
    this.surfaceWidth = surfaceWidth;
    this.surfaceHeight = surfaceHeight;
    this.extras = extras;
  }

  @Override
  public Bundle extras() {
    return extras;
  }

  @Override
  public int favoriteId() {
    return favoriteId;
  }

  @Override
  public boolean overrideCurrentSession() {
    return overrideCurrentSession;
  }

  @Override
  public int surfaceHeight() {
    return surfaceHeight;
  }

  @Override
  public int surfaceWidth() {
    return surfaceWidth;
  }

  @Override
  public String toString() {
    return "EditingSessionRequestConfig{favoriteId=" + favoriteId + ", overrideCurrentSession="
        + overrideCurrentSession + ", surfaceWidth=" + surfaceWidth + ", surfaceHeight=" + surfaceHeight
        + ", extras=" + extras + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EditingSessionRequestConfig, not just this class, and compares it through its
    // accessors.
    if (o instanceof EditingSessionRequestConfig) {
      EditingSessionRequestConfig that = (EditingSessionRequestConfig) o;
      return this.favoriteId == that.favoriteId()
          && this.overrideCurrentSession == that.overrideCurrentSession()
          && this.surfaceWidth == that.surfaceWidth()
          && this.surfaceHeight == that.surfaceHeight()
          && (this.extras == null ? that.extras() == null : this.extras.equals(that.extras()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply by 1000003, then XOR in the next field. The
    // boolean contributes 1231 for true or 1237 for false, and null extras contribute 0.
    int h = 1;
    h *= 1000003;
    h ^= favoriteId;
    h *= 1000003;
    h ^= overrideCurrentSession ? 1231 : 1237;
    h *= 1000003;
    h ^= surfaceWidth;
    h *= 1000003;
    h ^= surfaceHeight;
    h *= 1000003;
    h ^= (extras == null) ? 0 : extras.hashCode();
    return h;
  }
}
