/*
 * Supplies a data-item load timeout through one shared TimeoutProvider instance. Each getTimeoutMs
 * call reads the LoggingConsent flag again and narrows the long to int, so a changed flag takes
 * effect without replacing INSTANCE.
 */
package com.google.android.clockwork.home.logging.policy;

import com.google.android.clockwork.common.gcore.wearable.TimeoutProvider;

import googledata.experiments.mobile.wear.features.LoggingConsent;

public final class PolicyStingModule$$ExternalSyntheticLambda0 implements TimeoutProvider {
    public static final PolicyStingModule$$ExternalSyntheticLambda0 INSTANCE =
            new PolicyStingModule$$ExternalSyntheticLambda0();

    private PolicyStingModule$$ExternalSyntheticLambda0() {}

    @Override // com.google.android.clockwork.common.gcore.wearable.TimeoutProvider
    public final int getTimeoutMs() {
        return (int) LoggingConsent.dataItemLoadTimeoutMs();
    }
}
