/*
 * Maps a media session id to the last-updated time of its record in the manager's mediaItemData
 * map, reading the map fresh on each call.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class ItemTimestampFunction implements ToLongFunction {
    public final MediaControlManager manager;

    public ItemTimestampFunction(MediaControlManager mediaControlManager) {
        this.manager = mediaControlManager;
    }

    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        MediaControlManager mediaControlManager = this.manager;
        MediaItemRecord mediaItemData3 = (MediaItemRecord) mediaControlManager.mediaItemData.get((MediaSessionId) obj);
        // A session with no stored record yields -1 instead of a time.
        return mediaItemData3 != null ? mediaItemData3.lastUpdatedTime : -1L;
    }
}
