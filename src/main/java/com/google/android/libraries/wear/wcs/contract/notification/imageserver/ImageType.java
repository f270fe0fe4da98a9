/*
 * Four kinds of notification image, used to tag Listener callbacks.
 */
package com.google.android.libraries.wear.wcs.contract.notification.imageserver;

public enum ImageType {
  LARGE_ICON,
  SMALL_ICON,
  BIG_PICTURE,
  APP_ICON
}
