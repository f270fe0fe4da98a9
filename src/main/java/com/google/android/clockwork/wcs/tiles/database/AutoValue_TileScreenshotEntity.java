/*
 * Immutable screenshot record made of an asset key, a timestamp, a locale, a home version and a
 * package version. The constructor stores its arguments unchecked, so the builder's null checks
 * are what keep them non-null. equals, hashCode and toString still treat locale and both versions
 * as nullable, while assetKey is used directly. locale and timestamp are public fields as well as
 * getter results.
 */
package com.google.android.clockwork.wcs.tiles.database;

public final class AutoValue_TileScreenshotEntity extends TileScreenshotEntity {

  private final String assetKey;

  private final String homeVersion;

  public final String locale;

  private final String packageVersion;

  public final long timestamp;

  /**
   * Fields are assigned exactly as passed, with no validation in this constructor.
   */
  public AutoValue_TileScreenshotEntity(String assetKey, long timestamp, String locale, String homeVersion,
      String packageVersion) {
    this.assetKey = assetKey;
    this.timestamp = timestamp;
    this.locale = locale;
    this.homeVersion = homeVersion;
    this.packageVersion = packageVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TileScreenshotEntity qualifies, and its fields are compared through its getters.
    if (o instanceof TileScreenshotEntity) {
      TileScreenshotEntity that = (TileScreenshotEntity) o;
      // Dereferences assetKey, so it must be non-null here; the other String fields may be null.
      return (this.assetKey.equals(that.getAssetKey()))
           && (this.timestamp == that.getTimestamp())
           && (this.locale == null ? that.getLocale() == null : this.locale.equals(that.getLocale()))
           && (this.homeVersion == null ? that.getHomeVersion() == null : this.homeVersion.equals(that.getHomeVersion()))
           && (this.packageVersion == null ? that.getPackageVersion() == null : this.packageVersion.equals(that.getPackageVersion()));
    }
    return false;
  }

  @Override
  public final String getAssetKey() {
    return assetKey;
  }

  @Override
  public final String getHomeVersion() {
    return homeVersion;
  }

  @Override
  public final String getLocale() {
    return locale;
  }

  @Override
  public final String getPackageVersion() {
    return packageVersion;
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= assetKey.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves, as Long.hashCode
    // does; for 0x1_0000_0001 the halves are 1 and 1, giving 0.
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    h$ *= 1000003;
    // A null optional string adds 0, matching equals, which treats two nulls as equal.
    h$ ^= (locale == null) ? 0 : locale.hashCode();
    h$ *= 1000003;
    h$ ^= (homeVersion == null) ? 0 : homeVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (packageVersion == null) ? 0 : packageVersion.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "TileScreenshotEntity{"
        + "assetKey=" + assetKey + ", "
        + "timestamp=" + timestamp + ", "
        + "locale=" + locale + ", "
        + "homeVersion=" + homeVersion + ", "
        + "packageVersion=" + packageVersion
        + "}";
  }

}
