/*
 * Main-thread task that removes every non-local media item from the manager's item map and playing
 * list. It then re-ranks the top item if the top one was remote, and finally tells deletion
 * listeners which ids were removed.
 */
package com.google.android.clockwork.wcs.media;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.ArrayList;
import java.util.List;

/** Deletes all remote media items. */
public final class RemoteMediaItemsDeleter implements Runnable {
    private final MediaItemDataCreator creator;

    public RemoteMediaItemsDeleter(MediaItemDataCreator creator) {
        this.creator = creator;
    }

    @Override
    public void run() {
        ThreadUtils.checkOnMainThread();
        MediaControlManager mediaControlManager = creator.mediaControlManager;
        ThreadUtils.checkOnMainThread();
        StringBuilder deletedItems = new StringBuilder();
        // Ids are collected first and removed afterwards, because removing entries while iterating
        // the key set would break the iteration.
        List<MediaItemId> remoteItems = new ArrayList<>();
        for (MediaItemId id : (java.util.Set<MediaItemId>) mediaControlManager.mediaItemDataList.keySet()) {
            if (!id.isLocalSession) {
                remoteItems.add(id);
                deletedItems.append(id);
                deletedItems.append(", ");
            }
        }
        // Removing keys from the key set drops the matching map entries as well.
        mediaControlManager.mediaItemDataList.keySet().removeAll(remoteItems);
        mediaControlManager.playingMediaItems.removeAll(remoteItems);
        LogUtil.logDOrNotUser("MediaControlManager", "%s - Deleted %s(%d items), %d items remain.",
                MediaControlBackendEventType.MEDIA_MANAGER_DELETE_ALL_REMOTE_ITEMS, deletedItems,
                Integer.valueOf(remoteItems.size()),
                Integer.valueOf(mediaControlManager.mediaItemDataList.size()));
        // Re-ranking is tried only if the current top item was remote. The activity is closed or
        // updated with the new top item only when maybeChangeTopRankedItem reports true.
        MediaItemId topRankedMediaItemId = mediaControlManager.topRankedMediaItemId;
        if (topRankedMediaItemId != null && !topRankedMediaItemId.isLocalSession
                && mediaControlManager.maybeChangeTopRankedItem(true)) {
            mediaControlManager.closeActivityOrSendUpdate(mediaControlManager.getTopDataItem());
        }
        // Listeners run last, after all state is updated, and they get the removed ids even when
        // that list is empty.
        mediaControlManager.fireMediaItemDeletedListeners(remoteItems);
    }
}
