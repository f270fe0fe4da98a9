package com.google.android.clockwork.home.flags;

import com.google.android.gms.fitness.service.FitnessSensorServiceRequest;
import com.google.common.base.Optional;

/**
 * The fitness sensor request last registered with the on-body sensor service, kept so that the
 * off-body detector can be registered again with it when it is enabled later.
 */
public final class SensorRequestData {
    public Optional bufferedRequest = Optional.absent();

    public void setFitnessSensorServiceRequest(FitnessSensorServiceRequest request) {
        bufferedRequest = Optional.fromNullable(request);
    }
}
