/*
 * Rebuilds a MuteAppInfo from the Bundle that MuteAppInfo.writeToParcel stores.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.base.Preconditions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LogUtil;

class MuteAppInfoCreator implements Parcelable.Creator<MuteAppInfo> {
  @Override
  public MuteAppInfo createFromParcel(Parcel in) {
    try {
      Bundle b = in.readBundle(getClass().getClassLoader());
      Preconditions.checkNotNull(b);
      // A missing key yields 0 from getInt, which is UNKNOWN, and null from getString.
      int appType = b.getInt("app_type");
      String packageName = b.getString("package_name");
      return MuteAppInfo.newBuilder().setPackageName(packageName).setAppType(appType).build();
    } catch (RuntimeException e) {
      LogUtil.errorWithThrowable("MuteAppInfo", e, "Failed to read bundle");
      return MuteAppInfo.newBuilder().setAppType(MuteNotificationAppType.UNKNOWN).build();
    }
  }

  @Override
  public MuteAppInfo[] newArray(int size) {
    return new MuteAppInfo[size];
  }
}
