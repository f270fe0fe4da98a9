/*
 * Abstract screenshot record with a builder factory. builder pre-fills every property, and a later
 * null passed to a setter throws without clearing the field. So build on such a builder never
 * reports missing properties.
 */
package com.google.android.clockwork.wcs.tiles.database;

public abstract class TileScreenshotEntity {
  public abstract String getAssetKey();
  
  public abstract String getHomeVersion();
  
  public abstract String getLocale();
  
  public abstract String getPackageVersion();
  
  public abstract long getTimestamp();
  
  public static TileScreenshotEntity$Builder builder(){
    AutoValue_TileScreenshotEntity$Builder builder = new AutoValue_TileScreenshotEntity$Builder();
    // Defaults are empty strings and a timestamp of 0, so callers only override the fields they
    // need.
    builder.setAssetKey("");
    builder.setTimestamp(0L);
    builder.setLocale("");
    builder.setHomeVersion("");
    builder.setPackageVersion("");
    return builder;
  }
}
