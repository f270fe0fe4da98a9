package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import android.graphics.drawable.Icon;
import android.net.Uri;

import com.google.android.clockwork.common.io.Dumpable;

import java.util.Optional;

/** Service to persist all the necessary state for the watch faces screen. */
public interface FavoritePreviewStore extends Dumpable {

  /** Saves given icon to the file as a new preview and returns the corresponding URI. */
  Optional<Uri> save(int favoriteId, Icon previewIcon);

  /**
   * Removes the preview image in the file system for the favorite with given
   * favoriteId. If there is no preview yet, nothing will happen.
   */
  void remove(int mainFavoriteId);
}
