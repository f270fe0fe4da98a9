// Stand-in for the Play services fitness API's DailyTotalResult: a status and today's total.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

/**
 * Holds a status and one data set, which getTotal and getDataSet both return.
 */
public final class DailyTotalResult implements Result {
    private final Status status;
    private final DataSet dataSet;

    public DailyTotalResult(Status status, DataSet dataSet) {
        this.status = status;
        this.dataSet = dataSet;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public DataSet getTotal() {
        return dataSet;
    }

    public DataSet getDataSet() {
        return dataSet;
    }
}
