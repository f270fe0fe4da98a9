/*
 * Holds an immutable package name and app type pair that crosses process boundaries as a
 * Parcelable. writeToParcel packs both values into one Bundle under fixed keys, and
 * MuteAppInfoCreator reads them back by those same key strings, so the keys must stay in step on
 * both sides.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Objects;

/** Contains information about the muted app. */
@AutoValue
public abstract class MuteAppInfo implements Parcelable {

  public static Builder newBuilder() {
    return new AutoValue_MuteAppInfo$Builder();
  }

  private static final String TAG = "MuteAppInfo";

  /** See {@link StreamItemIdAndRevision#getPackageName()} */
  public abstract String getPackageName();

  /** See {@link MuteNotificationAppType} for valid values. */
  @MuteNotificationAppType
  public abstract int getAppType();

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Equality depends only on the package name, compared null-tolerantly, and the app type, so two
   * instances built from the same values are equal.
   */
  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof MuteAppInfo) {
      MuteAppInfo that = (MuteAppInfo) object;
      return Objects.equals(this.getPackageName(), that.getPackageName())
          && this.getAppType() == that.getAppType();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes the same two values that equals compares, so equal instances always get equal hashes.
    return Objects.hash(getAppType(), getPackageName());
  }

  /** Builder for {@link MuteAppInfo} */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setPackageName(String setPackageName);

    public abstract Builder setAppType(@MuteNotificationAppType int setAppType);

    public abstract MuteAppInfo build();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Wrapping the values in a Bundle lets the reader look them up by key rather than by position.
    Bundle b = new Bundle();
    b.putString(KEY_PACKAGE_NAME, getPackageName());
    b.putInt(KEY_APP_TYPE, getAppType());
    dest.writeBundle(b);
  }

  public static final Parcelable.Creator<MuteAppInfo> CREATOR = new MuteAppInfoCreator();

  private static final String KEY_PACKAGE_NAME = "package_name";
  private static final String KEY_APP_TYPE = "app_type";
}
