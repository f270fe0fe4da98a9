/*
 * Pairs the screenshot DAO with a MonotoneClock; the constructor only stores both in public final
 * fields.
 */
package com.google.android.clockwork.wcs.tiles.database;

import com.google.android.clockwork.common.time.MonotoneClock;

public final class TileScreenshotCache {
  public final MonotoneClock clock;
  
  public final TileScreenshotDao screenshotDatabase;
  
  public TileScreenshotCache(TileScreenshotDao screenshotDatabase, MonotoneClock clock){
    this.screenshotDatabase = screenshotDatabase;
    this.clock = clock;
  }
}
