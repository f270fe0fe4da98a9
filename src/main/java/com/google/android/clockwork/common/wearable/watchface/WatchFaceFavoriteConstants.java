package com.google.android.clockwork.common.wearable.watchface;

import android.net.Uri;

/**
 * Constants that are used to build Content Provider URIs to access watch faces favorites data
 * from the watchface service.
 */
public final class WatchFaceFavoriteConstants {
  /**
   * Parsed once at class load and shared; Uri is immutable, so callers cannot alter it.
   */
  public static final Uri PREVIEW_URI_PREFIX =
      Uri.parse("content://com.google.android.wearable.provider.watchface/wf-favorite-previews");
}
