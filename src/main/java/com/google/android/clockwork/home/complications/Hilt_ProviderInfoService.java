/*
 * Injects ProviderInfoService's dependencies once, when the service is created. The Hilt service
 * component is built lazily and reused. On the first onCreate it assigns the binder provider and
 * the metrics logger into ProviderInfoService before the platform's onCreate runs.
 */
package com.google.android.clockwork.home.complications;

import android.app.Service;

import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.ComponentRegistry;

abstract class Hilt_ProviderInfoService extends Service implements GeneratedComponentManager {
    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside the lock stops two threads from each building a manager.
     */
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public final void onCreate() {
        // The flag keeps injection to one pass even if onCreate is reached again on this instance.
        if (!this.injected) {
            this.injected = true;
            Object generated = generatedComponent();
            ProviderInfoService providerInfoService = (ProviderInfoService) this;
            // The launcher's service component: the binder over the launcher's complication
            // controller, built on the first get() and the same instance on every later get().
            ComponentRegistry component = (ComponentRegistry) generated;
            // A method reference rather than a fetched value, so each binderProvider call goes
            // through get() at the time it is used.
            providerInfoService.binderProvider = component.providerInfoBinderProvider::get;
            providerInfoService.metricsLogger = (DefaultWcsLogger) component.component.binding9.get();
        }
        // Runs after injection so that ProviderInfoService's own onCreate work can already use
        // both fields.
        super.onCreate();
    }

    public Hilt_ProviderInfoService() {}
}
