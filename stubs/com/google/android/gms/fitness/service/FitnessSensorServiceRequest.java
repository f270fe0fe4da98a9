// Stand-in for the Play services fitness API's FitnessSensorServiceRequest: a request to a
// sensor service for points of one data source. No fitness service runs here, so none arrives.
package com.google.android.gms.fitness.service;

import com.google.android.gms.fitness.data.DataSource;

public final class FitnessSensorServiceRequest {
    private final DataSource dataSource;
    private final long samplingRateMicros;
    private final SensorEventDispatcher dispatcher;

    public FitnessSensorServiceRequest(DataSource dataSource, long samplingRateMicros,
            SensorEventDispatcher dispatcher) {
        this.dataSource = dataSource;
        this.samplingRateMicros = samplingRateMicros;
        this.dispatcher = dispatcher;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public long getSamplingRateMicros() {
        return samplingRateMicros;
    }

    /** Where the points for this request are published, as the requesting service handed it in. */
    public SensorEventDispatcher getDispatcher() {
        return dispatcher;
    }
}
