/*
 * Builds two "authentication" feature paths when the class loads and keeps only the OAuth result
 * path as a constant.
 */
package unnamed;

public final class AuthenticationPaths {
    public static final String OAUTH_RESULT_PATH;

    static {
        AnimatorResources.buildFeaturePath("authentication", "/3p_oauth");
        OAUTH_RESULT_PATH = AnimatorResources.buildFeaturePath("authentication", "/3p_oauth_result");
    }
}
