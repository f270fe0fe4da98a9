/*
 * Builds message paths under "/appsync". Both literals pass through the same check while the class
 * loads, so a malformed one makes class initialization fail.
 */
package unnamed;

@Deprecated
public final class AppSyncPaths {
    public static final String PACKAGE_REQUEST_PATH = buildAppSyncPath("/appsync/package_request");

    static {
        buildAppSyncPath("/appsync/package_delivery");
    }

    /**
     * Only paths with exactly one leading slash are accepted: "/x" becomes "/appsync/x", while "x"
     * or "//x" throw IllegalArgumentException.
     */
    private static String buildAppSyncPath(String str) {
        if (!str.startsWith("/")) {
            throw new IllegalArgumentException("the supplied path must start with /");
        } else if (!str.startsWith("//")) {
            return "/appsync".concat(str);
        } else {
            throw new IllegalArgumentException("the supplied path must not start with //");
        }
    }
}
