package com.google.android.clockwork.wcs.notification.mutedapps.contract;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.common.base.Preconditions;

/** Reads a {@link MuteAppInfo} from the single Bundle that its writeToParcel writes. */
final class MuteAppInfoCreator implements Parcelable.Creator<MuteAppInfo> {
  @Override
  public MuteAppInfo createFromParcel(Parcel in) {
    // A bundle that cannot be read gives an unknown-type (0) value without a package name.
    try {
      Bundle bundle = in.readBundle(getClass().getClassLoader());
      Preconditions.checkNotNull(bundle);
      return MuteAppInfo.newBuilder()
          .setPackageName(bundle.getString("package_name"))
          .setAppType(bundle.getInt("app_type"))
          .build();
    } catch (RuntimeException e) {
      LogUtil.logE("MuteAppInfo", e, "Failed to read bundle");
      return MuteAppInfo.newBuilder().setAppType(0).build();
    }
  }

  @Override
  public MuteAppInfo[] newArray(int size) {
    return new MuteAppInfo[size];
  }
}
