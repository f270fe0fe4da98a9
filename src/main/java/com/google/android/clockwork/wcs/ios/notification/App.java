package com.google.android.clockwork.wcs.ios.notification;

/** An iOS app the watch knows by its bundle id, with the string resource of its display name. */
public interface App {
  int getAppNameResourceIdentifier();

  String getBundleId();
}
