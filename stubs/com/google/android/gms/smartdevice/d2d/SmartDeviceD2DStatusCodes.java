// Stand-in for the Play services smart device API's SmartDeviceD2DStatusCodes: names the transfer
// status codes that account sync counts (named after the counters its caller keeps per code).
package com.google.android.gms.smartdevice.d2d;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class SmartDeviceD2DStatusCodes {
    private SmartDeviceD2DStatusCodes() {}

    /** The name of a transfer status code; other codes are named as common status codes. */
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case 10551: return "TARGET_MODE_ALREADY_ENABLED";
            case 10552: return "TARGET_MODE_NOT_ENABLED";
            case 10564: return "BOOTSTRAP_CANCELLED";
            case 10573: return "ACCOUNT_BOOTSTRAP_ERROR";
            case 10574: return "WIFI_BOOTSTRAP_ERROR";
            case 10575: return "REMOTE_DEVICE_ERROR";
            case 10576: return "DIRECT_TRANSFER_PIPE_ERROR";
            case 10577: return "ENCRYPTION_SETUP_ERROR";
            case 10578: return "ACCOUNT_CHALLENGE_SERVER_ERROR";
            case 10579: return "ACCOUNT_TRANSFER_SETUP_ERROR";
            case 10580: return "MESSAGE_TIMEOUT_ERROR";
            case 10583: return "SESSION_TERMINATED";
            default: return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
