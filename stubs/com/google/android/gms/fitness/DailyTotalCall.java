// Stand-in for the Play services fitness history API's daily-total call (the call that
// HistoryApi.readDailyTotal enqueues). Fitness is not set up on these machines: the call reaches no
// fitness service and fails with API_NOT_CONNECTED, carrying no data.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.result.DailyTotalResult;

public final class DailyTotalCall extends BaseImplementation.ApiMethodImpl<DailyTotalResult, Api.AnyClient> {
    public final DataType dataType;

    public DailyTotalCall(GoogleApiClient client, DataType dataType) {
        super(Fitness.HISTORY_API, client);
        this.dataType = dataType;
    }

    @Override
    protected void doExecute(Api.AnyClient client) {
        setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Fitness is not set up"));
    }

    @Override
    protected DailyTotalResult createFailedResult(Status status) {
        return new DailyTotalResult(status, null);
    }
}
