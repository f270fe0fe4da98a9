/*
 * Defines the UsageReporting.API key, pairing a UsageReportingClientBuilder with a plain
 * WearUtils2 instance. OptInRequest binds its calls to this key.
 */
package unnamed;

public final class UsageReporting {

    @Deprecated
    public static final ApiKey API;
    private static final WearUtils2 BASE_BUILDER;
    private static final WearUtils2 BUILDER;

    static {
        BASE_BUILDER = new WearUtils2();
        BUILDER = new UsageReportingClientBuilder();
        API = new ApiKey(
                "UsageReporting.API",
                BUILDER,
                BASE_BUILDER
        );
    }
}
