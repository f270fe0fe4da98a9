package unnamed;

import android.content.ComponentName;

/**
 * Handles a tile job that ProtoTilesJobReceiverService receives: the tile item's id and the
 * component of the tile provider that scheduled it.
 */
public interface ProtoTilesJobHandler {
  /** Returns true when the job was taken and is done, false when no work runs for it. */
  boolean handleJob(int itemId, ComponentName providerComponent);
}
