/*
 * Integer status codes 0 to 6 for picker API calls, usable as a type-use annotation on int values
 * that hold them.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE})
public @interface WatchFacePickerApiStatus {
  int EXECUTED = 0;
  int ERROR = 1;
  int UNKNOWN_LISTENER = 2;
  int INVALID_FAVORITE_ID = 3;
  int WATCH_FACE_FAIL_TO_RESPOND = 4;
  int MIGRATION_IN_PROGRESS = 5;
  int MULTIPLE_FAVORITES_NOT_OPTED_IN = 6;
}
