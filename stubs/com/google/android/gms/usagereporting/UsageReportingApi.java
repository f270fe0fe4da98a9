// Stand-in for the Play services usage reporting API: reads and sets the usage and diagnostics
// opt-in. There is no Play services here, so the choice is kept in memory; it starts opted out.
package com.google.android.gms.usagereporting;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public interface UsageReportingApi {
    interface OptInOptionsResult extends Result {
        boolean isOptedInForUsageReporting();
    }

    PendingResult<OptInOptionsResult> getOptInOptions(GoogleApiClient client);

    PendingResult<Status> setOptInOptions(GoogleApiClient client, UsageReportingOptInOptions options);
}
