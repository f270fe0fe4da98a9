/*
 * Range check for the status enum that GetAndroidIdResponse hands to the protobuf runtime.
 * isInRange accepts only 0 and 1 and returns false for anything else, such as 2 or -1.
 */
package com.google.android.clockwork.api.common.deviceinfo;

import com.google.protobuf.Internal;

final class DeviceInfoRequestStatus$DeviceInfoRequestStatusVerifier implements Internal.EnumVerifier {
  static final Internal.EnumVerifier INSTANCE = new DeviceInfoRequestStatus$DeviceInfoRequestStatusVerifier();

  private DeviceInfoRequestStatus$DeviceInfoRequestStatusVerifier() {
  }

  @Override
  public final boolean isInRange(int i) {
    switch (i) {
      case 0:
      case 1:
        return true;
      default:
        return false;
    }
  }
}
