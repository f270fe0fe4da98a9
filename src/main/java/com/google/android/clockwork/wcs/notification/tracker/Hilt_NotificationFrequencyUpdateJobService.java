/*
 * Supplies dependency injection for the frequency update job service. A component manager is built
 * on first request, and on the first onCreate the subclass's notificationFrequencyTracker field is
 * set to a memoized lazy provider before the superclass onCreate runs.
 */
package com.google.android.clockwork.wcs.notification.tracker;

import com.google.android.clockwork.common.jobservices.CwJobService;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_NotificationFrequencyUpdateJobService extends CwJobService
    implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means one ServiceComponentManager is built
        // even if several threads ask at once.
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
        // The injected flag limits injection to one time. It happens before super.onCreate so the
        // field is already set when the superclass startup code runs.
        if (!injected) {
            injected = true;
            Object complexComponent = generatedComponent();
            ((NotificationFrequencyUpdateJobService) this).notificationFrequencyTracker = DoubleCheck.lazy((javax.inject.Provider) ((DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) complexComponent).singletonC.notificationFrequencyTrackerProvider);
        }
        super.onCreate();
    }

    public Hilt_NotificationFrequencyUpdateJobService() {}
}
