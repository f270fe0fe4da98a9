/*
 * Gives WatchFacePickerService its dependencies. generatedComponent creates the service's
 * ServiceComponentManager on first request. onCreate then fills four Lazy fields from that
 * component before the base service's onCreate runs.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

import com.google.android.clockwork.wcs.application.DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl;
import com.google.android.clockwork.wcs.service.base.BaseApiService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.DoubleCheck;

abstract class Hilt_WatchFacePickerService extends BaseApiService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_WatchFacePickerService() {
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and componentManagerLock keep this to one
        // ServiceComponentManager per service, even when several threads ask at once.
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
        // A repeated onCreate skips injection, so the Lazy instances already assigned stay in
        // place.
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            WatchFacePickerService watchFacePickerService = (WatchFacePickerService) this;
            DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl = (DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl) component;
            // DoubleCheck.lazy builds each dependency on its first get() and reuses it after that.
            // The picker API stub comes from the service component, and the next three fields come
            // from its singletonC.
            watchFacePickerService.watchFaceApiStub = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.watchFacePickerApiStubProvider);
            watchFacePickerService.wcsLogger = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.defaultWcsLoggerProvider);
            watchFacePickerService.primes = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.provideInitializedPrimesProvider);
            watchFacePickerService.companionSyncManager = DoubleCheck.lazy(daggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl.singletonC.provideCompanionFavoritesSyncManagerProvider);
        }
        // Called after the fields are assigned, so BaseApiService.onCreate and any later callbacks
        // find them set.
        super.onCreate();
    }
}
