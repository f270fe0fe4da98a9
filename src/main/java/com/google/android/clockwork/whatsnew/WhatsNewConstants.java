package com.google.android.clockwork.whatsnew;

import com.google.android.clockwork.host.WearableHostUtil;

public final class WhatsNewConstants {

    /**
     * Path to use for the Wearable datalayer service.
     */
    public static final String SERVICE_PATH = WearableHostUtil.pathWithFeature("whatsnew", "/service");

    /**
     * Scoped to the whatsnew feature in the same way as SERVICE_PATH.
     */
    private static final String RPC_PATH = WearableHostUtil.pathWithFeature("whatsnew", "/rpc");
}
