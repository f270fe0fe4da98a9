/*
 * Immutable value holding an app's install text and package name; appName is always the empty
 * string.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

/** A Value object to hold application info. */
public final class AppInfo {
  public final String appName;
  public final String installText;
  public final String packageName;

  public AppInfo(String installText, String packageName) {
    this.appName = "";
    this.installText = installText;
    this.packageName = packageName;
  }
}
