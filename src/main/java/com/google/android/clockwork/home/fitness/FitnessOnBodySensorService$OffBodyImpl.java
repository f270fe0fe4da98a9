package com.google.android.clockwork.home.fitness;

import com.google.android.gms.fitness.service.FitnessSensorServiceRequest;

import java.util.List;

/** What the on-body sensor service asks of its off-body variant (enabled or disabled). */
interface FitnessOnBodySensorService$OffBodyImpl {
    List onFindDataSources(List dataTypes);

    boolean onRegister(FitnessSensorServiceRequest request);

    boolean onUnregister();

    boolean enable();

    boolean disable();
}
