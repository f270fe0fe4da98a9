// Stand-in for the Play services usage reporting API's opt-in options: 1 opted in, 2 opted out.
package com.google.android.gms.usagereporting;

public class UsageReportingOptInOptions {
    public static final int OPTED_IN = 1;
    public static final int OPTED_OUT = 2;

    public final int optInUsageReporting;

    public UsageReportingOptInOptions(int optInUsageReporting) {
        this.optInUsageReporting = optInUsageReporting;
    }

    public boolean isOptedIn() {
        return optInUsageReporting == OPTED_IN;
    }
}
