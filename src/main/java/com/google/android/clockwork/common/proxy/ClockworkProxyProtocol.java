package com.google.android.clockwork.common.proxy;

import com.google.android.clockwork.host.WearableHostUtil;

/** Contains strings related to the clockwork proxy protocol. */
public final class ClockworkProxyProtocol {
    // RPC path for the clockwork_proxy feature.
    public static final String PATH_RPC_WITH_FEATURE =
      WearableHostUtil.pathWithFeature("clockwork_proxy", "/proxy");
}
