/*
 * Keeps a Provider for the media control manager and rejects a null provider when constructed.
 */
package com.google.android.clockwork.wcs.media;

import javax.inject.Provider;

/**
 * Factory for creation of MediaItem creators.
 */
public final class MediaItemDataCreatorFactory {

  public final Provider mediaControlManagerProvider;

  public MediaItemDataCreatorFactory(Provider mediaControlManagerProvider) {
    // Null check.
    mediaControlManagerProvider.getClass();
    // Reached only if the getClass() call did not throw for null.
    this.mediaControlManagerProvider = mediaControlManagerProvider;
  }
}
