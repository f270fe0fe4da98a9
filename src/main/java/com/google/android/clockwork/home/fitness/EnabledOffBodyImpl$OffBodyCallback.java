package com.google.android.clockwork.home.fitness;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.offbody.OffBodyDetector$OffBodyCallback;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.auth.api.accountactivationstate.AccountActivationStateApi;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.service.FitnessSensorServiceRequest;
import com.google.android.gms.internal.zzcit;
import com.google.android.gms.internal.zzffs;
import com.google.android.libraries.gcoreclient.fitness.impl.GcoreConstants;

import java.util.concurrent.TimeUnit;

/**
 * Turns each off-body state change into one data point and sends it through the request this
 * callback was created with.
 */
final class EnabledOffBodyImpl$OffBodyCallback implements OffBodyDetector$OffBodyCallback {
    private final DataSource onBodySource;
    private final CwEventLogger cwLogger;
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
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The millisecond clock reading is stored in nanoseconds, e.g. 1500 ms becomes 1500000000.
        dataPoint.zzins = unit.toNanos(currentTimeMs);
        // Location samples are cut back to millisecond precision; all other types keep the
        // nanosecond value.
        if(dataPoint.zzimw.zzimv == DataType.TYPE_LOCATION_SAMPLE && zzcit.zza(unit)) {
            Log.w("Fitness", "Storing location at more than millisecond granularity is not supported. Extra precision is lost as the value is converted to milliseconds.");
            dataPoint.zzins = zzcit.zza(dataPoint.zzins, TimeUnit.NANOSECONDS, TimeUnit.MILLISECONDS);
        }

        this.cwLogger.incrementCounter(Counter.WEAR_HOME_FITNESS_OFF_BODY_EVENT);
        Value value = dataPoint.getValue(GcoreConstants.FIELD_PROBABILITY);
        // The probability is binary: 1 when off body, 0 when on body.
        float probability = offBody ? 1f : 0f;
        // Fails unless the probability field is in float format, as the check's own message
        // states.
        AccountActivationStateApi.zza(value.format == 2, "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.");
        value.zzipy = true;
        value.value = probability;
        this.cwLogger.incrementCounter(offBody ? Counter.WEAR_HOME_FITNESS_OFF_BODY_EVENT_ON : Counter.WEAR_HOME_FITNESS_OFF_BODY_EVENT_OFF);
        try {
            FitnessSensorServiceRequest request = this.currentRequest;
            zzffs dispatcher = new zzffs(request.zzitz);
            String typeName = dataPoint.zzimw.zzimv.name;
            boolean sameType = typeName.equals(typeName);
            Object[] formatArgs = new Object[2];
            formatArgs[1] = formatArgs[0] = dataPoint.zzimw.zzimv;
            AccountActivationStateApi.zzb(sameType, "Conflicting data types found %s vs %s", formatArgs);
            // These checks run before dispatch, so a point without a positive time, or with start
            // after end, is never sent.
            AccountActivationStateApi.zzb(dataPoint.zzins > 0L, "Data point does not have the timestamp set: %s", dataPoint);
            AccountActivationStateApi.zzb(dataPoint.zzint <= dataPoint.zzins, "Data point with start time greater than end time found: %s", dataPoint);
            dispatcher.zzitz.zzb(dataPoint);
        } catch (RemoteException e) {
            this.cwLogger.incrementCounter(Counter.WEAR_HOME_FITNESS_OFF_BODY_ERROR);
            Log.e("FitnessOnBodySvc", "Offbody dispatch error", e);
        }
    }
}
