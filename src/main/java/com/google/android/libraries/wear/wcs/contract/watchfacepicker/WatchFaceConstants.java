package com.google.android.libraries.wear.wcs.contract.watchfacepicker;

/** Constants for Watch Face picker. */
public final class WatchFaceConstants {
  public static final String EXTRA_WATCH_FACE_FAMILY = "watch_face_family";
  public static final String EXTRA_WATCH_FACE_FAVORITE = "watch_face_favorite";
  public static final String EXTRA_WATCH_FACE_INSTANCE_ID = "watch_face_instance_id";

  public static final String KEY_HEADLESS_WATCH_FACE_CALLBACK = "headlessWatchFaceKey";

  /**
   * Same text as the legacy prefix in WatchFaceFavoriteInfo, and instanceIdToFavouriteId rejects
   * ids of this form.
   */
  public static final String WATCH_FACE_ANDROID_X_INSTANCE_PREFIX = "instance-";
  // Recommended number of favorites to send in one batch.
  public static final int RECOMMENDED_FAVORITES_TO_BE_ADDED_AT_ONCE = 50;

  /**
   * Private, so the class cannot be instantiated from outside.
   */
  private WatchFaceConstants() {}
}
