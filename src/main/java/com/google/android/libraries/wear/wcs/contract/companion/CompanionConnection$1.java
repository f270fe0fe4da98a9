/*
 * Rebuilds a CompanionConnection from a parcel written by writeToParcel, which stores both ints in
 * one Bundle under "connection_status" and "connection_type".
 */
package com.google.android.libraries.wear.wcs.contract.companion;

import com.google.common.base.Preconditions;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LogUtil;

class CompanionConnection$1 implements Parcelable.Creator {
  @Override
  public CompanionConnection createFromParcel(Parcel parcel) {
    try {
      Bundle bundle = parcel.readBundle();
      // A missing bundle throws here and lands in the catch. A bad parcel therefore yields a
      // connection with both fields UNKNOWN instead of an exception.
      Preconditions.checkNotNull(bundle);

      @CompanionConnectionStatus
      int status = bundle.getInt("connection_status", CompanionConnectionStatus.UNKNOWN);

      @CompanionConnectionType
      int type = bundle.getInt("connection_type", CompanionConnectionType.UNKNOWN);

      return CompanionConnection.newBuilder()
          .setConnectionStatus(status)
          .setConnectionType(type)
          .build();
    } catch (RuntimeException e) {
      LogUtil.errorWithThrowable("CompanionConnection", e, "Failed to read bundle");
      return CompanionConnection.newBuilder()
          .setConnectionStatus(CompanionConnectionStatus.UNKNOWN)
          .setConnectionType(CompanionConnectionType.UNKNOWN)
          .build();
    }
  }

  @Override
  public CompanionConnection[] newArray(int size) {
    return new CompanionConnection[size];
  }

  public CompanionConnection$1() {}
}
