package com.google.android.libraries.wear.wcs.client.notification;

/**
 * The result of an API method invocation.
 *
 * <p> There are three general category of results: {@link #SUCCESS}, {@link #FAILURE} and
 * other failures, e.g. {@link #INVALID_PARAM_NOTIFICATION_NOT_FOUND}.
 */
public @interface NotificationApiResult {

  /** An API method invocation succeeds. */
  int SUCCESS = 0;

  /** Generic failure. */
  int FAILURE = 1;

  /** Raised when either adding or removing a listener failed.  */
  int INVALID_PARAM_LISTENER_NOT_REGISTERED = 2;

  /** Raised when the notification specified in a method call cannot be found. */
  int INVALID_PARAM_NOTIFICATION_NOT_FOUND = 3;

  /** Raised when the notification image specified in a method call cannot be found. */
  int INVALID_PARAM_NOTIFICATION_IMAGE_NOT_EXIST = 4;

  /** Indicates the specified interruption filter is not a supported value. */
  int INVALID_PARAM_UNSUPPORTED_INTERRUPTION_FILTER = 5;

  /** Indicates the specified listener hint(s) is not valid or supported. */
  int INVALID_PARAM_UNSUPPORTED_HINT_VALUE = 6;
}
