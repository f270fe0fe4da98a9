package com.google.android.libraries.wear.wcs.baseclient;

/** General constants of WCS SDK. */
public final class Constants {
  /** The package name for WCS server. */
  public static final String WCS_PACKAGE_NAME = "com.google.android.wearable.app";

  /**
   * Holds constants only and is never instantiated.
   */
  private Constants() {}
}
