/*
 * Declares a named listener told when a media session is added, updated or removed.
 */
package com.google.android.clockwork.wcs.media;

public interface MediaStateListener {
    String getName();

    public void onSessionAdded(MediaItemData mediaItemData);

    public void onSessionRemoved(MediaItemId mediaItemId);

    public void onSessionUpdated(MediaItemData mediaItemData);
}
