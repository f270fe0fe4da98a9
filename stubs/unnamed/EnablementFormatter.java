// Stand-in for the performance-monitoring library's enablement names (the library is not served by
// any registry; metrics are off): the name of a metric configuration's enablement value.
package unnamed;

public final class EnablementFormatter {
    private EnablementFormatter() {
    }

    /** 1 is the default, 2 disabled and 3 enabled (the values the configuration builders set); any other value is "null". */
    public static String format(int enablement) {
        switch (enablement) {
            case 1:
                return "DEFAULT";
            case 2:
                return "DISABLED";
            case 3:
                return "ENABLED";
            default:
                return "null";
        }
    }
}
