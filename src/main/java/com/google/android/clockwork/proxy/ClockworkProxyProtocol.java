/*
 * Holds the message path, qualified with the clockwork_proxy feature, that sendToNode uses for
 * proxy messages.
 */
package com.google.android.clockwork.proxy;

import com.google.android.clockwork.host.WearableHostUtil;

public final class ClockworkProxyProtocol {
  public static final String PATH_RPC_WITH_FEATURE =
      WearableHostUtil.pathWithFeature("clockwork_proxy", "/proxy");
}
