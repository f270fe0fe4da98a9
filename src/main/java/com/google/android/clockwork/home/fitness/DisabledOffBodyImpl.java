/*
 * Off-body implementation used while the feature is off. It advertises no data sources, and enable
 * and disable report false because there is nothing to switch. Registration calls still pass the
 * request to, or clear it from, the shared SensorRequestData and report success.
 */
package com.google.android.clockwork.home.fitness;

import com.google.android.clockwork.home.flags.SensorRequestData;
import com.google.android.gms.fitness.service.FitnessSensorServiceRequest;
import com.google.common.collect.ImmutableList;

import java.util.List;

import com.google.common.base.Preconditions;

final class DisabledOffBodyImpl implements FitnessOnBodySensorService$OffBodyImpl {
    private final SensorRequestData sensorRequestData;

    @Override
    public List onFindDataSources(List dataTypes) {
        // An empty list is returned whatever types are asked for, so no on-body source is offered.
        return ImmutableList.of();
    }

    @Override
    public boolean disable() {
        return false;
    }

    @Override
    public boolean enable() {
        return false;
    }

    @Override
    public boolean onRegister(FitnessSensorServiceRequest request) {
        this.sensorRequestData.setFitnessSensorServiceRequest(request);
        // True is returned even though no detector is started; only the request is recorded.
        return true;
    }

    @Override
    public boolean onUnregister() {
        this.sensorRequestData.setFitnessSensorServiceRequest(null);
        return true;
    }

    public DisabledOffBodyImpl(SensorRequestData sensorRequestData) {
        super();
        this.sensorRequestData = (SensorRequestData) Preconditions.checkNotNull(sensorRequestData);
    }
}
