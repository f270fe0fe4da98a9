package unnamed;

/**
 * <p>Defines the paths associated with the different What's New RPC calls.
 */
public final class WhatsNewPaths {

    private static final String SERVICE_PREFIX = "whatsnew";

    public static final String SERVICE_PATH;

    static {
        // The result of this call is not kept; only SERVICE_PATH is stored.
        AnimatorResources.buildPath(SERVICE_PREFIX, "/rpc");
        SERVICE_PATH = AnimatorResources.buildPath(SERVICE_PREFIX, "/service");
    }
}
