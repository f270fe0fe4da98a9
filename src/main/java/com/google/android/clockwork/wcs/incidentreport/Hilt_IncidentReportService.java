/*
 * Base class for IncidentReportService that builds its Hilt service component on demand. In
 * onCreate it injects the application context into the subclass's context field once, before the
 * JobService's own onCreate runs.
 */
package com.google.android.clockwork.wcs.incidentreport;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.app.job.JobService;
import android.content.Context;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_IncidentReportService extends JobService implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    private volatile ServiceComponentManager componentManager = null;
    private final Object componentManagerLock = new Object();
    /**
     * Makes the injection in onCreate happen at most once per instance.
     */
    private boolean injected = false;

    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The casts below assume this object is an IncidentReportService and the component is the
        // ServiceCImpl type. Anything else throws ClassCastException.
        if (!injected) {
            injected = true;
            Context singletonCImplapplicationContextModule_applicationContext =
                    ApplicationContextModule_ProvideContextFactory.provideContext(((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent()).singletonC.applicationContextModule);
            ((IncidentReportService) this).context = singletonCImplapplicationContextModule_applicationContext;
        }
        super.onCreate();
    }

    public Hilt_IncidentReportService() {}
}
