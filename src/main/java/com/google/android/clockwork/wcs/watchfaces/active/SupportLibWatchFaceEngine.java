/*
 * Switches watch faces only by setting the family component as the system wallpaper, then pointing
 * the complication manager at an id built from that same component. Decoration, initialization and
 * switch-out do nothing here.
 */
package com.google.android.clockwork.wcs.watchfaces.active;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.wcs.complications.ComplicationManager;
import com.google.android.clockwork.wcs.complications.SupportLibWatchFaceId;

/** Supports only family switch watch faces (e.g. support lib watch faces) */
public final class SupportLibWatchFaceEngine implements WcsWatchFaceEngine {

  private final WallpaperCommitter wallpaperCommitter;
  private final ComplicationManager complicationManager;

  public SupportLibWatchFaceEngine(
      WallpaperCommitter wallpaperCommitter, ComplicationManager complicationManager) {
    this.wallpaperCommitter = wallpaperCommitter;
    this.complicationManager = complicationManager;
  }

  @Override
  public ActiveWatchFace decorate(ActiveWatchFace activeWatchFace) {
    // Returned unchanged, since this engine adds nothing to the active watch face.
    return activeWatchFace;
  }

  @Override
  public void switchTo(ActiveWatchFace watchFace) throws WatchFaceChangeException {
    // Complications are updated only after the wallpaper commit is confirmed, so a failed commit
    // throws and leaves them untouched.
    if (!wallpaperCommitter.commitWallpaperChange(watchFace.getWatchFaceFamilyComponent())) {
      throw new WatchFaceChangeException(3);
    }
    complicationManager.setActiveWatchFace(
        SupportLibWatchFaceId.create(watchFace.getWatchFaceFamilyComponent()));
  }

  @Override
  public void initialize(WatchFaceEventObserver listener) {}

  @Override
  public void switchOut() {}

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean dumpInternal) {
    writer.printPairLn("Engine Type", "Support Library");
  }
}
