/*
 * Gathers the message paths and the capability name for the wifi access point list exchange:
 * start, stop, timeout, result, and a supported request and response. Each string is read from the
 * path_ or supported_ field of the matching message's default instance when the class initializes.
 * These constants therefore carry whatever values those default instances hold.
 */
package com.google.android.clockwork.home.wifi;

import com.google.android.clockwork.api.common.wifi.WifiApListCapabilities;
import com.google.android.clockwork.api.common.wifi.WifiApListResultMessage;
import com.google.android.clockwork.api.common.wifi.WifiApListStartMessage;
import com.google.android.clockwork.api.common.wifi.WifiApListStopMessage;
import com.google.android.clockwork.api.common.wifi.WifiApListSupportedRequestMessage;
import com.google.android.clockwork.api.common.wifi.WifiApListSupportedResponseMessage;
import com.google.android.clockwork.api.common.wifi.WifiApListTimeoutMessage;

public final class WifiApListApi {
  public static final String MESSAGE_PATH_START = WifiApListStartMessage.DEFAULT_INSTANCE.path_;
  public static final String MESSAGE_PATH_STOP = WifiApListStopMessage.DEFAULT_INSTANCE.path_;
  public static final String MESSAGE_PATH_TIMEOUT =
      WifiApListTimeoutMessage.DEFAULT_INSTANCE.path_;
  public static final String MESSAGE_PATH_RESULT = WifiApListResultMessage.DEFAULT_INSTANCE.path_;
  public static final String MESSAGE_PATH_SUPPORTED_REQUEST =
      WifiApListSupportedRequestMessage.DEFAULT_INSTANCE.path_;
  public static final String MESSAGE_PATH_SUPPORTED_RESPONSE =
      WifiApListSupportedResponseMessage.DEFAULT_INSTANCE.path_;
  public static final String CAPABILITY_SUPPORTED =
      WifiApListCapabilities.DEFAULT_INSTANCE.supported_;
}
