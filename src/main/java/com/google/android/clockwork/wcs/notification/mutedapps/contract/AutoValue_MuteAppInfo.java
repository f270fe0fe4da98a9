/*
 * Concrete value class holding an app type and a package name behind the MuteAppInfo getters, with
 * equality, hashing and parceling inherited from the base; toString prints both, for example
 * MuteAppInfo{appType=3, packageName=x}.
 */
package com.google.android.clockwork.wcs.notification.mutedapps.contract;

/** @see com.google.android.clockwork.wcs.notification.mutedapps.contract.MuteAppInfo */
public final class AutoValue_MuteAppInfo extends MuteAppInfo {
  
  /**
   * No null check: a null packageName is stored as is and prints as null.
   */
  public AutoValue_MuteAppInfo(int appType, String packageName) {
    this.appType = appType;
    this.packageName = packageName;
  }

  private final int appType;
  
  @Override
  public final int getAppType() {
    return appType;
  }
  
  public final String packageName;
  
  @Override
  public final String getPackageName() {
    return packageName;
  }
  
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("MuteAppInfo{");
    builder.append("appType=");
    builder.append(appType);
    builder.append(", ");
    builder.append("packageName=");
    builder.append(packageName);
    builder.append("}");
    return builder.toString();
  }

}
