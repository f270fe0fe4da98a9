// Stand-in for the Play services usage reporting API's opt-in options: 1 opted in, 2 opted out.
package com.google.android.gms.usagereporting;

import java.util.List;

public class UsageReportingOptInOptions {
    public static final int OPTED_IN = 1;
    public static final int OPTED_OUT = 2;

    public final int optInUsageReporting;
    /** Further options as a pay service parcel carries them (ids 3 to 7); unset when built here. */
    public final boolean field3;
    public final List<String> field4;
    public final int field5;
    public final String field6;
    public final boolean field7;

    public UsageReportingOptInOptions(int optInUsageReporting) {
        this(optInUsageReporting, false, null, 0, null, false);
    }

    public UsageReportingOptInOptions(int optInUsageReporting, boolean field3, List<String> field4, int field5,
            String field6, boolean field7) {
        this.optInUsageReporting = optInUsageReporting;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
    }

    public boolean isOptedIn() {
        return optInUsageReporting == OPTED_IN;
    }
}
