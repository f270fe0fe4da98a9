/*
 * Declares what a media data source offers the media screen. It builds an item from a session's
 * playback fields and posts it through the given Handler, and removes items by session token or
 * all at once. It also takes a remote-session callback and a control listener, and is released
 * with destroy.
 */
package com.google.android.clockwork.home.media;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.util.List;

/** Abstracts the process of creating a MediaControlActivity's data. */
public interface MediaControlDataCreator {
  void createAndPostMediaControlData(
      final String applicationLabel,
      final String songTitle,
      final String artistName,
      final String albumTitleString,
      final BitmapDrawable albumArtBitmapDrawable,
      final boolean supportsReordering,
      final MediaItemData$ThumbRating thumbRating,
      final int playingState,
      final List customActions,
      final List queueItems,
      final long queueListId,
      final String queueTitle,
      final boolean hasQueue,
      final String activePhoneNotificationKey,
      final String sessionToken,
      final boolean hasPrevious,
      final int activeNotificationIndex,
      final boolean hasNext,
      final boolean isPaused,
      final float volume,
      final Handler uiHandler);

  void deleteItem(String sessionToken);

  void deleteAllItems();

  void setRemoteSessionCallback(RemoteSessionCallback remoteSessionCallback);

  void setMediaControlListener(final MediaControlListener mediaControlListener);

  void destroy();
}
