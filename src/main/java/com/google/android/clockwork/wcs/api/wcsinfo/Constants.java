package com.google.android.clockwork.wcs.api.wcsinfo;

import android.net.Uri;

/**
 * Holds the WCS info constants. The version is a compile-time value, so getVersion always returns
 * the same number.
 */
public final class Constants {

  private static final String AUTHORITY = "com.google.android.clockwork.wcs.api.wcsinfo";
  public static final String VERSION_PATH = "version";

  /**
   * Built only from constants: the content scheme, AUTHORITY and VERSION_PATH.
   */
  public static final Uri VERSION_CONTENT_PROVIDER_URI = new Uri.Builder().scheme("content")
      .authority(AUTHORITY)
      .path(VERSION_PATH)
      .build();

  /**
   * Negative so it cannot be confused with VERSION, which is 0.
   */
  public static final int UNKNOWN_WCS_VERSION = -1;

  private static final int VERSION = 0;

  /**
   * Returns the version of the WCS API.
   */
  public static int getVersion() {
    return VERSION;
  }


  private Constants() {}  // Utility classes should not be instantiated.
}
