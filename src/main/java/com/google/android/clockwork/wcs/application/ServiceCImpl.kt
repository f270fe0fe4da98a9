/*
 * Builds the service-level Hilt component. Each binding is a provider field backed by one
 * SwitchingProvider carrying an integer id, and that provider's get() reads back into this object
 * and into the singleton component to assemble the binding. Fields wrapped in DoubleCheck.provider
 * build their value once and return the same instance on every later get(). Unwrapped fields build
 * a new value on each call. Members injection for RemoteActionService skips the providers and
 * wires its client directly. Every provider field must be assigned before any get() runs, because
 * the switching code reads these fields at call time.
 */
package com.google.android.clockwork.wcs.application

import com.google.android.clockwork.wcs.complications.providers.IntentVerifier
import dagger.internal.DoubleCheck
import javax.inject.Provider
import com.google.android.clockwork.home.companion.remoteaction.RemoteActionService
import com.google.android.clockwork.home.companion.remoteaction.RemoteActionService_GeneratedInjector
import com.google.android.gms.wearable.Wearable
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import unnamed.CompanionCapabilityFetcher
import unnamed.DependencyBundle
import unnamed.Shim

/**
 * The singleton component passed in supplies the application context module and every
 * application-wide provider read by the switching code and by injectRemoteActionService.
 */
class `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl`(@JvmField val singletonC: DaggerWcsApplication_HiltComponents_SingletonC) : `WcsApplication_HiltComponents$ServiceC`(), RemoteActionService_GeneratedInjector {

    /**
     * Declared ahead of the provider fields because Kotlin runs property initializers in source
     * order; placed after them, it would still be null when handed to each SwitchingProvider.
     */
    private val serviceCImpl: `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl` = this

    /**
     * Id 1 is scoped with DoubleCheck, so the controller is built once and shared; the stub at id
     * 0 reads this field when it is built, so both end up holding the same controller.
     */
    @JvmField val providerInfoServiceControllerProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 1))

    @JvmField val providerInfoServiceApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 0))

    /**
     * Left unscoped, so every get() constructs a fresh SnapshotLogger around the singleton event
     * logger.
     */
    @JvmField val snapshotLoggerProvider: Provider<Any> = `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 2)

    @JvmField val wcsGmsEventListenersProvider: Provider<Any> = `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 3)

    @JvmField val auditRecordingConsentChangeListenerProvider: Provider<Any> = `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 4)

    @JvmField val intentVerifierProvider: Provider<IntentVerifier> = `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 6)

    /**
     * The factory at id 5 receives intentVerifierProvider itself rather than an IntentVerifier,
     * and because that provider is unscoped each get() on it builds a new verifier.
     */
    @JvmField val batteryDataBuilderFactoryProvider: Provider<Any> = `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 5)

    @JvmField val provideClientValidatorProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 7))

    @JvmField val topNotificationProviderControllerFactoryProvider: Provider<Any> = `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 8)

    @JvmField val companionConnectionStatusApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 9))

    @JvmField val companionRemoteActionApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 10))

    @JvmField val complicationsApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 11))

    @JvmField val headsUpNotificationApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 12))

    @JvmField val mediaControlApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 13))

    @JvmField val notificationApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 14))

    @JvmField val notificationDumpablesProvider: Provider<Any> = `DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 15)

    @JvmField val ongoingActivityApiImplProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 16))

    @JvmField val tilesApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 17))

    @JvmField val wcsWatchFaceEditingApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 18))

    @JvmField val watchFacePickerApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 19))

    @JvmField val wcsInfoApiStubProvider: Provider<Any> = DoubleCheck.provider(`DaggerWcsApplication_HiltComponents_SingletonC$ServiceCImpl$SwitchingProvider`(serviceCImpl, 20))

    /**
     * The stream backend's remote action intent names this service by class; it answers the
     * phone's remote action RPCs over the data layer, as the launcher's component builds it.
     */
    override fun injectRemoteActionService(remoteActionService: RemoteActionService) {
        // Hilt's ApplicationContextModule supplies the application context, so the data client
        // below is tied to the application rather than to this service.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
        // A new data client and wrapper chain is created on every injection call; none of it is
        // cached in this component.
        remoteActionService.rpcClient =
            DependencyBundle(CompanionCapabilityFetcher(Shim(Wearable.getDataClient(context))), context)
    }
}
