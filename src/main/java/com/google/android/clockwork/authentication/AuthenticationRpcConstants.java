/*
 * Holds the two RPC paths for third-party OAuth, each built by WearableHostUtil.pathWithFeature
 * from the authentication feature name and its own suffix.
 */
package com.google.android.clockwork.authentication;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Common constants used by authentication rpc infrastructure.
 */
public final class AuthenticationRpcConstants {

    public static final String RPC_PATH_3P_OAUTH =
            WearableHostUtil.pathWithFeature("authentication", "/3p_oauth");

    public static final String RPC_PATH_3P_OAUTH_RESULT =
            WearableHostUtil.pathWithFeature("authentication", "/3p_oauth_result");
}
