/*
 * Contract for assembling a TileScreenshotEntity one field at a time; the setters return void, so
 * calls cannot be chained.
 */
package com.google.android.clockwork.wcs.tiles.database;

public abstract class TileScreenshotEntity$Builder {
  public abstract TileScreenshotEntity build();
  
  public abstract void setAssetKey(String assetKey);
  
  public abstract void setHomeVersion(String homeVersion);
  
  public abstract void setLocale(String locale);
  
  public abstract void setPackageVersion(String packageVersion);
  
  public abstract void setTimestamp(long timestamp);
}
