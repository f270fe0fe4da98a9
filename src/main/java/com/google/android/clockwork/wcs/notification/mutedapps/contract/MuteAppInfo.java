/*
 * Defines a parcelable key for a muted app, identified by package name and integer app type. Two
 * instances are equal when both fields match, whatever their concrete subclass, and the hash is
 * built from the same two values, so instances can be set elements. The muted-apps fragment uses
 * this to look an app up in the muted set. Parceling writes both fields into a single Bundle under
 * fixed keys, and CREATOR handles reading.
 */
package com.google.android.clockwork.wcs.notification.mutedapps.contract;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.MuteAppInfoBuilder;

public abstract class MuteAppInfo implements Parcelable {
  private static final String TAG = "MuteAppInfo";
  private static final String KEY_APP_TYPE = "app_type";
  private static final String KEY_PACKAGE_NAME = "package_name";

  public static MuteAppInfoBuilder newBuilder() {
    return new MuteAppInfoBuilder();
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof MuteAppInfo) {
      final MuteAppInfo that = (MuteAppInfo) obj;
      // Objects.equals allows a null package name on either side.
      return (Objects.equals(this.getPackageName(), that.getPackageName()))
          && (this.getAppType() == (that.getAppType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(getAppType(), getPackageName());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    Bundle bundle = new Bundle();
    bundle.putString(KEY_PACKAGE_NAME, getPackageName());
    bundle.putInt(KEY_APP_TYPE, getAppType());
    // The fields go in as one named Bundle, not as raw values, so the reader must unpack a Bundle.
    dest.writeBundle(bundle);
  }

  public abstract String getPackageName();

  public abstract int getAppType();

  public static final Parcelable.Creator CREATOR = new MuteAppInfoCreator();
}
