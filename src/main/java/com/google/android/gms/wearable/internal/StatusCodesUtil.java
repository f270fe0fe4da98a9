/*
 * Builds a Status whose message names its code. Wearable codes 4000 through 4010 get fixed names,
 * and every other code takes its message from CommonStatusCodes.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class StatusCodesUtil {
  public static Status create(int statusCode) {
    String message;
    // Case order does not matter in a switch, so listing default first changes nothing.
    switch (statusCode) {
      default:
        message = CommonStatusCodes.getStatusCodeString(statusCode);
        return new Status(statusCode, message);
      // For example, create(4010) returns Status(4010, "ACCOUNT_KEY_CREATION_FAILED"), while
      // create(0) takes the default branch.
      case 4010:
        message = "ACCOUNT_KEY_CREATION_FAILED";
        return new Status(statusCode, message);
      case 4009:
        message = "UNSUPPORTED_BY_TARGET";
        return new Status(statusCode, message);
      case 4008:
        message = "WIFI_CREDENTIAL_SYNC_NO_CREDENTIAL_FETCHED";
        return new Status(statusCode, message);
      case 4007:
        message = "UNKNOWN_CAPABILITY";
        return new Status(statusCode, message);
      case 4006:
        message = "DUPLICATE_CAPABILITY";
        return new Status(statusCode, message);
      case 4005:
        message = "ASSET_UNAVAILABLE";
        return new Status(statusCode, message);
      case 4004:
        message = "INVALID_TARGET_NODE";
        return new Status(statusCode, message);
      case 4003:
        message = "DATA_ITEM_TOO_LARGE";
        return new Status(statusCode, message);
      case 4002:
        message = "UNKNOWN_LISTENER";
        return new Status(statusCode, message);
      case 4001:
        message = "DUPLICATE_LISTENER";
        return new Status(statusCode, message);
      // 4000 leaves the switch instead of returning and falls to the assignment below, so
      // create(4000) yields Status(4000, "TARGET_NODE_NOT_CONNECTED").
      case 4000:
        break;
    } 
    message = "TARGET_NODE_NOT_CONNECTED";
    return new Status(statusCode, message);
  }
}
