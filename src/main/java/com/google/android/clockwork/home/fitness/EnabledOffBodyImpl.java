/*
 * Off-body detection used while the feature is on. It keeps at most one live detector in
 * offBodyDetector. onRegister replaces any current detector with a new one, which combines the
 * low-latency sensor detector with the activity-recognition detector built from the request when
 * the sensor is available, and otherwise uses activity recognition alone. It then records the
 * request and registers a callback that publishes on-body data points. onUnregister and disable
 * both stop and drop the detector, but only onUnregister clears the recorded request. enable
 * re-runs onRegister with sensorRequestData's buffered request, if there is one.
 */
package com.google.android.clockwork.home.fitness;

import android.hardware.SensorManager;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.offbody.LowLatencyOffBodyDetector;
import com.google.android.clockwork.common.offbody.OffBodyDetector;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.flags.SensorRequestData;
import com.google.android.clockwork.home.offbody.CombinedOffBodyDetector;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.service.FitnessSensorServiceRequest;
import com.google.android.libraries.gcoreclient.fitness.impl.GcoreConstants;
import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

import com.google.common.base.Preconditions;

import com.google.common.base.Suppliers;

final class EnabledOffBodyImpl implements FitnessOnBodySensorService$OffBodyImpl {
    private final Supplier clockSupplier;
    private final CwEventLogger cwLogger;
    private final Supplier dataSourceToReturnSupplier;
    private final Function arOffBodyDetectorSupplier;
    /**
     * Absent until onRegister succeeds in building a detector, and absent again after onUnregister
     * or disable.
     */
    public Optional offBodyDetector;
    public final SensorRequestData sensorRequestData;
    private final Supplier sensorManagerSupplier;
    private final Supplier onBodySourceSupplier;

    EnabledOffBodyImpl(SensorRequestData sensorRequestData, CwEventLogger cwLogger, Supplier sensorManagerSupplier, Function offBodyDetectorSupplier, Supplier onBodySourceSupplier, Supplier clockSupplier) {
        super();
        this.sensorRequestData = (SensorRequestData) Preconditions.checkNotNull(sensorRequestData);
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger);
        this.sensorManagerSupplier = (Supplier) Preconditions.checkNotNull(sensorManagerSupplier);
        this.arOffBodyDetectorSupplier = offBodyDetectorSupplier;
        this.offBodyDetector = (Optional) Preconditions.checkNotNull(Optional.absent());
        this.onBodySourceSupplier = (Supplier) Preconditions.checkNotNull(onBodySourceSupplier);
        // Memoized so the single-element list is built on the first data-source lookup and then
        // reused. onRegister still calls onBodySourceSupplier again for each new callback.
        this.dataSourceToReturnSupplier = Suppliers.memoize(
                () -> ImmutableList.of((DataSource) onBodySourceSupplier.get()));
        this.clockSupplier = clockSupplier;
    }

    @Override
    public boolean onRegister(FitnessSensorServiceRequest request) {
        // The old detector is stopped before it is replaced, so repeated registrations do not
        // leave two detectors delivering callbacks.
        if(this.offBodyDetector.isPresent()) {
            ((OffBodyDetector) this.offBodyDetector.get()).unregisterOffBodyDetection();
        }

        SensorManager sensorManager = (SensorManager) this.sensorManagerSupplier.get();
        OffBodyDetector offBodyDetector;
        if(LowLatencyOffBodyDetector.isDetectorAvailable(sensorManager)) {
            LowLatencyOffBodyDetector lowLatencyOffBodyDetector = new LowLatencyOffBodyDetector(sensorManager, this.cwLogger);
            // The activity-recognition detector is built per request by the supplied function, so
            // each registration gets a fresh one.
            offBodyDetector = new CombinedOffBodyDetector(lowLatencyOffBodyDetector, (OffBodyDetector) this.arOffBodyDetectorSupplier.apply(request));
            Log.i("FitnessOnBodySvc", "Using Activity Recognition and Low-latency off-body detector");
        }
        else {
            offBodyDetector = (OffBodyDetector) this.arOffBodyDetectorSupplier.apply(request);
            Log.i("FitnessOnBodySvc", "Using Activity Recognition off-body detector");
        }

        // The detector is stored and the request recorded before registration, so both stay in
        // place even if registerOffBodyDetection returns false.
        this.offBodyDetector = Optional.of(offBodyDetector);
        this.sensorRequestData.setFitnessSensorServiceRequest(request);
        return ((OffBodyDetector) this.offBodyDetector.get()).registerOffBodyDetection(new EnabledOffBodyImpl$OffBodyCallback(request, (DataSource) this.onBodySourceSupplier.get(), this.cwLogger, (MonotoneClock) this.clockSupplier.get()));
    }

    @Override
    public boolean onUnregister() {
        // Returns true only when a detector was present. With none, it returns false and leaves
        // sensorRequestData untouched.
        return ((Boolean) this.offBodyDetector.transform(detector -> {
            ((OffBodyDetector) detector).unregisterOffBodyDetection();
            this.sensorRequestData.setFitnessSensorServiceRequest(null);
            this.offBodyDetector = Optional.absent();
            return true;
        }).or(Boolean.valueOf(false))).booleanValue();
    }

    @Override
    public List onFindDataSources(List dataTypes) {
        // Types are matched by name only, so any DataType whose name equals the on-body type's
        // name counts.
        Predicate isOnBodyType = dataType -> GcoreConstants.DATA_TYPE_DEVICE_ON_BODY.name.equals(((DataType) dataType).name);
        Iterator iterator = dataTypes.iterator();
        Preconditions.checkNotNull(isOnBodyType, "predicate");
        // The on-body data source is offered only if the on-body type is requested.
        int index = 0;
        // The first on-body match returns the memoized list. For example, [step count, on-body]
        // yields [onBodySource], while an empty or non-matching list falls through to the empty
        // result.
        while (iterator.hasNext()) {
            if (!isOnBodyType.apply(iterator.next())) {
                index++;
                continue;
            }
            if (index != -1) {
                return (List) this.dataSourceToReturnSupplier.get();
            }
            break;
        }
        return ImmutableList.of();
    }

    @Override
    public boolean enable() {
        Log.i("FitnessOnBodySvc", "Enabling real off-body implementation");
        // With no buffered request this returns false and starts nothing. Otherwise the result is
        // whatever onRegister returns for that request.
        return ((Boolean) this.sensorRequestData.bufferedRequest.transform(request -> onRegister((FitnessSensorServiceRequest) request)).or(Boolean.valueOf(false))).booleanValue();
    }

    @Override
    public boolean disable() {
        Log.i("FitnessOnBodySvc", "Disabling real off-body implementation");
        // Unlike onUnregister, this leaves sensorRequestData as it is, and returns false when no
        // detector is running.
        return ((Boolean) this.offBodyDetector.transform(detector -> {
            ((OffBodyDetector) detector).unregisterOffBodyDetection();
            this.offBodyDetector = Optional.absent();
            return true;
        }).or(Boolean.valueOf(false))).booleanValue();
    }
}
