package com.google.android.libraries.wear.wcs.client.media;

/**
 * Enumeration codes used for representing the result of interacting with the phone's media system.
 */
public @interface MediaControlApiResult {
  /** The action has been completed. */
  int EXECUTED = 0;
  /** The action has failed to be executed. */
  int UNKNOWN_ERROR = 1;

  /** The action is requesting an invalid volume. */
  int INVALID_VOLUME = 2;
}
