/*
 * Operations for driving data providers: activation, focus and blur notices, on-demand and
 * scheduled updates, cancellation and cleanup. BaseDataRequester implements them.
 */
package com.google.android.clockwork.home.dataproviders;

import android.os.IBinder;

public interface DataRequester {
    void cancelScheduledUpdates(ProviderConfig providerConfig);

    void cleanUp();

    void requestUpdateFromProvider(ProviderConfig providerConfig, ProviderConnectionManager.OnUpdateEndedCallback onUpdateEndedCallback);

    void scheduleImmediateUpdate(ProviderConfig providerConfig);

    void scheduleNextUpdate(ProviderConfig providerConfig);

    /**
     * In BaseDataRequester, -1 means run immediately and other negative values are ignored.
     */
    void scheduleUpdateJob(ProviderConfig providerConfig, int delaySecs);

    void sendActivationNotice(ProviderConfig providerConfig);

    void sendBlurNotice(ProviderConfig providerConfig);

    void sendDeactivationNotice(ProviderConfig providerConfig);

    void sendFocusNotice(ProviderConfig providerConfig);

    void setManagerBinder(IBinder binder);

    void updateFinished(ProviderConfig providerConfig);
}
