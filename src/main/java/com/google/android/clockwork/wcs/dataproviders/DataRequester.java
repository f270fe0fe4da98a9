/*
 * Defines how provider data updates are scheduled as jobs, requested directly, cancelled and
 * ended, and how providers are told of activation and deactivation. Calls identify the provider
 * through a ProviderConfig; a manager binder is supplied separately.
 */
package com.google.android.clockwork.wcs.dataproviders;

import android.os.IBinder;

import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

public interface DataRequester {
    void cancelScheduledUpdates(ProviderConfig providerConfig);

    void cleanUp();

    void requestUpdateFromProvider(ProviderConfig providerConfig,
            ProviderConnectionManager$OnUpdateEndedCallback onUpdateEndedCallback);

    void scheduleImmediateUpdateWithForegroundImportance(ProviderConfig providerConfig);

    void scheduleNextUpdate(ProviderConfig providerConfig);

    void scheduleUpdateJob(ProviderConfig providerConfig, int delaySeconds);

    void sendActivationNotice(ProviderConfig providerConfig);

    void sendDeactivationNotice(ProviderConfig providerConfig);

    void setManagerBinder(IBinder managerBinder);

    void updateFinished(ProviderConfig providerConfig);
}
