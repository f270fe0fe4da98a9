/*
 * Turns each off-body state change into an on-body data point and publishes it through the
 * registered request's dispatcher. The point uses the supplied data source and is stamped with the
 * monotone clock's current milliseconds. Its probability field is 1 when off body and 0 when on
 * body. Counters record every event, its direction, and any dispatch failure.
 */
package com.google.android.clockwork.home.fitness;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.service.FitnessSensorServiceRequest;
import com.google.android.libraries.gcoreclient.fitness.impl.GcoreConstants;

import java.util.concurrent.TimeUnit;

final class EnabledOffBodyImpl$OffBodyCallback implements OffBodyDetector$OffBodyCallback {
    private final DataSource onBodySource;
    private final CwEventLogger cwLogger;
    /**
     * This is the request captured at registration; the callback always publishes through this
     * dispatcher, even after a newer registration.
     */
    private final FitnessSensorServiceRequest currentRequest;
    private final MonotoneClock clock;

    EnabledOffBodyImpl$OffBodyCallback(FitnessSensorServiceRequest request, DataSource dataSource, CwEventLogger cwLogger, MonotoneClock clock) {
        super();
        this.onBodySource = dataSource;
        this.cwLogger = cwLogger;
        this.currentRequest = request;
        this.clock = clock;
    }

    @Override
    public void offBodyStateChange(boolean offBody) {
        DataPoint dataPoint = new DataPoint(this.onBodySource);
        long currentTimeMs = this.clock.getCurrentTimeMs();
        dataPoint.setTimestamp(currentTimeMs, TimeUnit.MILLISECONDS);

        // This general event counter goes up before the value is set or published, so it counts
        // events even when dispatch fails.
        this.cwLogger.incrementCounter(Counter.WEAR_HOME_FITNESS_OFF_BODY_EVENT);
        Value value = dataPoint.getValue(GcoreConstants.FIELD_PROBABILITY);
        // For example, offBody true gives 1.0 and the EVENT_ON counter, and false gives 0.0 and
        // EVENT_OFF.
        float probability = offBody ? 1f : 0f;
        // Fails unless the probability field is in float format.
        value.setFloat(probability);
        this.cwLogger.incrementCounter(offBody ? Counter.WEAR_HOME_FITNESS_OFF_BODY_EVENT_ON : Counter.WEAR_HOME_FITNESS_OFF_BODY_EVENT_OFF);
        // A RemoteException is counted and logged but not rethrown, so the detector's caller sees
        // a normal return.
        try {
            this.currentRequest.getDispatcher().publish(dataPoint);
        } catch (RemoteException e) {
            this.cwLogger.incrementCounter(Counter.WEAR_HOME_FITNESS_OFF_BODY_ERROR);
            Log.e("FitnessOnBodySvc", "Offbody dispatch error", e);
        }
    }
}
