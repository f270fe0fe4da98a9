/*
 * Restores a CancelAllNotificationsRequest from the Bundle that writeToParcel stores, defaulting a
 * missing revision to -1 and a missing reason to 3. A null or unreadable bundle is logged and
 * yields the same defaults instead of passing the exception on.
 */
package com.google.android.libraries.wear.wcs.contract.notification;

import com.google.common.base.Preconditions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LogUtil;

class CancelAllNotificationsRequest$1 implements Parcelable.Creator<CancelAllNotificationsRequest> {
  public CancelAllNotificationsRequest$1() {
  }

  @Override
  public CancelAllNotificationsRequest createFromParcel(Parcel in) {
    try {
      Bundle b = in.readBundle(getClass().getClassLoader());
      Preconditions.checkNotNull(b);
      // These keys must match KEY_REVISION and KEY_REASON in CancelAllNotificationsRequest.
      return new CancelAllNotificationsRequest(b.getLong("revision", -1), b.getInt("reason", 3));
    } catch (RuntimeException e) {
      LogUtil.errorWithThrowable("CancelAllNotificationsRequest", e, "Failed to read bundle");
      return new CancelAllNotificationsRequest(-1, 3);
    }
  }

  @Override
  public CancelAllNotificationsRequest[] newArray(int size) {
    return new CancelAllNotificationsRequest[size];
  }
}
