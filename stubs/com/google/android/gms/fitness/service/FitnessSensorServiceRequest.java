// Stand-in for the Play services fitness API's FitnessSensorServiceRequest: a request to a
// sensor service for points of one data source. No fitness service runs here, so none arrives.
package com.google.android.gms.fitness.service;

import com.google.android.gms.fitness.data.DataSource;

public final class FitnessSensorServiceRequest {
    private final DataSource dataSource;
    private final long samplingRateMicros;

    public FitnessSensorServiceRequest(DataSource dataSource, long samplingRateMicros) {
        this.dataSource = dataSource;
        this.samplingRateMicros = samplingRateMicros;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public long getSamplingRateMicros() {
        return samplingRateMicros;
    }
}
