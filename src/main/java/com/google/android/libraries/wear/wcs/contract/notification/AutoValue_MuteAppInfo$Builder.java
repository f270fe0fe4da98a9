/*
 * Builds a MuteAppInfo in which appType must be set and packageName is optional, left null if
 * never set.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

final class AutoValue_MuteAppInfo$Builder extends MuteAppInfo.Builder {

  private int appType;
  private String packageName;
  private byte set$0;

  public AutoValue_MuteAppInfo$Builder() {}

  @Override
  public MuteAppInfo.Builder setAppType(int appType) {
    this.appType = appType;
    // Only appType records a bit, so the mask reaches 1 exactly when it has been set, even if set
    // to 0.
    set$0 |= (byte) 1;
    return this;
  }

  @Override
  public MuteAppInfo.Builder setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  @Override
  public MuteAppInfo build() {
    // With a single required property, the message can name appType directly without building a
    // list.
    if (set$0 != 1) {
      throw new IllegalStateException("Missing required properties: appType");
    }
    return new AutoValue_MuteAppInfo(
        this.appType,
        this.packageName);
  }

}
