package com.google.android.clockwork.wcs.api.companion;

/** Status values returned from API AIDL calls. */
public @interface CompanionApiStatus {
  /**
   * The int results of the API calls use 0 for success and 1 for failure.
   */
  public static final int SUCCESS = 0;
  public static final int FAILURE = 1;
}
