// Stand-in for the Play services fitness history API's daily-total call (the call that
// HistoryApi.readDailyTotal enqueues): today's total of the data type, one data point, as the
// history client (Fitness.StepCounterClient) counts the steps; it fails when the step counter
// gives no reading.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DailyTotalResult;

public final class DailyTotalCall extends BaseImplementation.ApiMethodImpl<DailyTotalResult, Api.AnyClient> {
    public final DataType dataType;

    public DailyTotalCall(GoogleApiClient client, DataType dataType) {
        super(Fitness.HISTORY_API, client);
        this.dataType = dataType;
    }

    @Override
    protected void doExecute(Api.AnyClient client) {
        int steps;
        try {
            steps = ((Fitness.StepCounterClient) client).awaitDailySteps();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            steps = -1;
        }
        // Both an interrupt and no sensor reading within 10 s end here, so the call fails with a
        // TIMEOUT status and no data set, rather than reading recorded history.
        if (steps < 0) {
            setFailedResult(new Status(CommonStatusCodes.TIMEOUT, "No step count"));
            return;
        }
        DataSource source = new DataSource(dataType, DataSource.TYPE_DERIVED, "daily_total", null);
        DataPoint total = new DataPoint(source);
        total.values[dataType.fields.indexOf(Field.FIELD_STEPS)] =
                new Value(Field.FORMAT_INT32, true, Float.intBitsToFloat(steps), null, null, null, null, null);
        DataSet dataSet = new DataSet(source);
        dataSet.add(total);
        setResult(new DailyTotalResult(Status.RESULT_SUCCESS, dataSet));
    }

    @Override
    protected DailyTotalResult createFailedResult(Status status) {
        return new DailyTotalResult(status, null);
    }
}
