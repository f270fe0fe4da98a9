/*
 * Injects the service's categoryTag field once, from a Hilt service component created lazily for
 * this instance, before CwJobService's own creation runs.
 */
package com.google.android.clockwork.common.localedition.feedback;

import com.google.android.clockwork.common.jobservices.CwJobService;
import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_SilentFeedbackUploaderJobService extends CwJobService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_SilentFeedbackUploaderJobService() {
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile read skips the lock once a manager exists,
        // and the second check inside the lock stops two racing threads from building two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The flag limits injection to the first onCreate. The tag is wrapped by DoubleCheck.lazy,
        // so its provider is not called until the value is first read.
        if (!this.injected) {
            this.injected = true;
            DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl serviceComponent = (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) generatedComponent();
            ((SilentFeedbackUploaderJobService) this).categoryTag = DoubleCheck.lazy(serviceComponent.singletonC.provideCategoryTagProvider);
        }
        // super.onCreate runs after injection because it calls getController, which then finds
        // categoryTag already set.
        super.onCreate();
    }
}
