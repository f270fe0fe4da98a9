/*
 * Immutable pair of an app type and an optional package name, made by the builder and printed by
 * toString.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_MuteAppInfo extends MuteAppInfo {

  private final int appType;

  private final String packageName;

  /**
   * Stores both values as given; packageName stays null when the builder never set it.
   */
  AutoValue_MuteAppInfo(int appType, String packageName) {
    this.appType = appType;
    this.packageName = packageName;
  }

  @Override
  public int getAppType() {
    return appType;
  }

  @Override
  public String getPackageName() {
    return packageName;
  }

  @Override
  public String toString() {
    return "MuteAppInfo{"
        + "appType=" + appType + ", "
        + "packageName=" + packageName
        + "}";
  }

}
