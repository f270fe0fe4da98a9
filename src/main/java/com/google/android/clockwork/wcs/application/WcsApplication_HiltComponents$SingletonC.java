/*
 * Declares the application-wide component type as a bundle of interfaces. These are injector
 * methods for the broadcast receivers, entry points for the calendar and capability providers, an
 * accessor for complication singletons, the phenotype application hook, and builder entry points
 * for child components. Callers reach a binding by casting the application's component to one of
 * these interfaces and calling its method. For example, Hilt_BootCompletedReceiver casts it to
 * BootCompletedReceiver_GeneratedInjector. A new injected receiver therefore needs its injector
 * interface added to this list.
 */
package com.google.android.clockwork.wcs.application;

import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver_GeneratedInjector;
import com.google.android.clockwork.home.packagemanager.PackageUpdateReceiver_GeneratedInjector;
import com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionReceiver_GeneratedInjector;
import com.google.android.clockwork.home.settings.TimeSetReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.application.boot.BootCompletedReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.bugreport.SendBugreportReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.bugreport.SendLogcatReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.bugreport.SendScreenRecordingReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.bugreport.SendScreenshotReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.complications.UpdateRequestReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.remoteintent.OpenRemoteIntentReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.remoteintent.OpenRemotePlayStoreReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.service.calendar.HiltWrapper_WearableCalendarProvider_WearableCalendarProviderEntryPoint;
import com.google.android.clockwork.wcs.service.capability.CompanionCapabilityProvider$CapabilityProviderEntryPoint;
import com.google.android.clockwork.wcs.service.watchfacepicker.DebugBroadcastReceiver_GeneratedInjector;
import com.google.android.clockwork.wcs.watchfaces.ComplicationSingletonObjectsAccessor;
import com.google.android.clockwork.wcs.watchfaces.WatchFaceLocaleChangedReceiver_GeneratedInjector;
import com.google.android.libraries.phenotype.client.PhenotypeContext;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The class is abstract and declares no methods itself, so any concrete subclass must implement
 * every method these interfaces declare. The service-builder entry point is what
 * ServiceComponentManager uses to create service components. Those service components are where
 * BootCompletedService gets its lazy fields, through their link back to this singleton. Dropping
 * an interface from this list breaks the cast made by whichever receiver or provider depends on
 * it.
 */
public abstract class WcsApplication_HiltComponents$SingletonC
    implements PhoneAccountStateReceiver_GeneratedInjector, PackageUpdateReceiver_GeneratedInjector,
        ExecuteRemoteActionReceiver_GeneratedInjector, TimeSetReceiver_GeneratedInjector,
        BootCompletedReceiver_GeneratedInjector, SendBugreportReceiver_GeneratedInjector,
        SendLogcatReceiver_GeneratedInjector, SendScreenRecordingReceiver_GeneratedInjector,
        SendScreenshotReceiver_GeneratedInjector, UpdateRequestReceiver_GeneratedInjector,
        OpenRemoteIntentReceiver_GeneratedInjector, OpenRemotePlayStoreReceiver_GeneratedInjector,
        HiltWrapper_WearableCalendarProvider_WearableCalendarProviderEntryPoint,
        CompanionCapabilityProvider$CapabilityProviderEntryPoint,
        DebugBroadcastReceiver_GeneratedInjector, ComplicationSingletonObjectsAccessor,
        WatchFaceLocaleChangedReceiver_GeneratedInjector, PhenotypeContext.PhenotypeApplication,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        GeneratedComponent {}
