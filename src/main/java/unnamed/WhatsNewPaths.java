package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * <p>Defines the paths associated with the different What's New RPC calls.
 */
public final class WhatsNewPaths {

    private static final String SERVICE_PREFIX = "whatsnew";

    public static final String SERVICE_PATH;

    static {
        // The result of this call is not kept; only SERVICE_PATH is stored.
        WearableHostUtil.pathWithFeature(SERVICE_PREFIX, "/rpc");
        SERVICE_PATH = WearableHostUtil.pathWithFeature(SERVICE_PREFIX, "/service");
    }
}
