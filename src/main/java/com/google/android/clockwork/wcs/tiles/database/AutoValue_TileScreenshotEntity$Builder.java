/*
 * Collects the five screenshot fields one setter at a time and builds an
 * AutoValue_TileScreenshotEntity only once all of them are set. Each String setter rejects null at
 * once. The timestamp is held boxed, so null can stand for never set. When fields are missing,
 * build names all of them in one exception instead of failing on the first.
 */
package com.google.android.clockwork.wcs.tiles.database;

final class AutoValue_TileScreenshotEntity$Builder extends TileScreenshotEntity$Builder {
  
  private String assetKey;
  
  private String homeVersion;
  
  private String locale;
  
  private String packageVersion;
  
  /**
   * Boxed so that null marks a timestamp that was never set; setTimestamp autoboxes the primitive
   * it receives.
   */
  private Long timestamp;
  
  public AutoValue_TileScreenshotEntity$Builder() {}
  
  @Override
  public final TileScreenshotEntity build(){
    // Fast path: when all five fields are set, the entity is constructed directly; otherwise
    // control falls through to list what is missing.
    String assetKey = this.assetKey;
    if (assetKey != null) {
      Long timestamp = this.timestamp;
      if (timestamp != null && this.locale != null && this.homeVersion != null && this.packageVersion != null)
      {
        return new AutoValue_TileScreenshotEntity(assetKey, timestamp, this.locale, this.homeVersion, this.packageVersion);
      }
    }
    // Collect the names of all properties that were never set
    StringBuilder missing = new StringBuilder();
    if (this.assetKey == null)
      missing.append(" assetKey"); 
    if (this.timestamp == null)
      missing.append(" timestamp"); 
    if (this.locale == null)
      missing.append(" locale"); 
    if (this.homeVersion == null)
      missing.append(" homeVersion"); 
    if (this.packageVersion == null)
      missing.append(" packageVersion"); 
    // Each name carries a leading space, so with only locale and homeVersion unset the message
    // reads "Missing required properties: locale homeVersion".
    throw new IllegalStateException("Missing required properties:" + missing);
  }
  
  @Override
  public final void setAssetKey(String assetKey){
    // Rejecting null here keeps null free to mean unset, which build relies on.
    if (assetKey == null)
      throw new NullPointerException("Null assetKey"); 
    this.assetKey = assetKey;
  }
  
  @Override
  public final void setHomeVersion(String homeVersion){
    if (homeVersion == null)
      throw new NullPointerException("Null homeVersion"); 
    this.homeVersion = homeVersion;
  }
  
  @Override
  public final void setLocale(String locale){
    if (locale == null)
      throw new NullPointerException("Null locale"); 
    this.locale = locale;
  }
  
  @Override
  public final void setPackageVersion(String packageVersion){
    if (packageVersion == null)
      throw new NullPointerException("Null packageVersion"); 
    this.packageVersion = packageVersion;
  }
  
  @Override
  public final void setTimestamp(long timestamp){
    this.timestamp = timestamp;
  }
}
