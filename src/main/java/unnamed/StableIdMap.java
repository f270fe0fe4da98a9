/*
 * Remembers one long id per watch face, plus the next id to hand out, so a face keeps the same id
 * across list changes.
 */
package unnamed;

import java.util.HashMap;

final class StableIdMap {
  public final HashMap ids; // HashMap<SysUiWatchFaceInfo, Long>
  public long nextId;

  public StableIdMap() {
    this.ids = new HashMap(); // HashMap<SysUiWatchFaceInfo, Long>
    this.nextId = 0;
  }
}
