/*
 * Runs the retail demo data generators as a launcher module. The constructor builds the generator
 * list, adding media only when the media controls flag is on. It also mutes the wearable settings
 * app and subscribes to feature changes that enable or disable two retail splash activities.
 * initialize stores the bus, registers a receiver for the retail dream start broadcast,
 * initializes each generator and generates data once. Each later broadcast regenerates the data
 * and emits an attract-mode event on the bus, and destroy undoes the receiver, the mute and the
 * listener.
 */
package com.google.android.clockwork.home.module.retaildata;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.wearable.mutedapps.MutedAppsList;
import com.google.android.clockwork.common.flags.CommonFeatureFlags;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.complications.providers.LauncherProviderService;
import com.google.android.clockwork.home.complications.providers.WorldClockProviderService;
import com.google.android.clockwork.home.events.RetailAttractModeStartedEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.collect.ImmutableList;

public final class RetailDataModule implements BasicModule {
    private ModuleBus moduleBus;
    private final Context context;

    /**
     * The order is fixed at construction, and initialize and generateData walk the list in that
     * same order.
     */
    private final ImmutableList<RetailDataGenerator> generators;
    private final BroadcastReceiver attractModeStartedReceiver;
    /**
     * Kept so that destroy removes the very listener object that was added.
     */
    private final FeatureManager.OnFeaturesChangedListener featuresChangedListener;

    public RetailDataModule(Context context) {
        this.context = context;

        ImmutableList.Builder<RetailDataGenerator> builder = new ImmutableList.Builder<RetailDataGenerator>()
                .add(new StreamDataGenerator(context))
                .add(new AgendaDataGenerator(context))
                .add(new ComplicationCleanSlateGenerator(new ComplicationCleanSlateGenerator.HelperFactory(context), WorldClockProviderService.class, LauncherProviderService.class));
        if (CommonFeatureFlags.INSTANCE.get(context).isMediaControlsActivityEnabled())
            builder.add(new MediaDataGenerator(context, new Handler(Looper.getMainLooper())));

        this.generators = builder.build();
        this.attractModeStartedReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // moduleBus is set in initialize before this receiver is registered, so it
                        // is non-null whenever the broadcast arrives.
                        generateData();

                        // Once the data is regenerated, post a retail attract mode start event
                        // on the module bus.
                        moduleBus.emit(RetailAttractModeStartedEvent.INSTANCE);
                    }
                };

        MutedAppsList.getInstance(context).muteApp("com.google.android.apps.wearable.settings", null);

        FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
        // A method reference creates a new object each time it is evaluated, so this one is stored
        // for later removal.
        FeatureManager.OnFeaturesChangedListener listener = this::checkFeatureManager;
        this.featuresChangedListener = listener;
        featureManager.listeners.add(listener);
        checkFeatureManager(); // initialize components based on current state
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;

        context.registerReceiver(this.attractModeStartedReceiver,
                new IntentFilter("com.google.android.clockwork.home.retail.action.STARTED_RETAIL_DREAM"));

        // Every generator is initialized before any generates data, because the agenda and media
        // generators depend on state set up in initialize.
        for (RetailDataGenerator generator : this.generators) generator.initialize();
        this.generateData();
    }

    void generateData() {
        for (RetailDataGenerator generator : this.generators) generator.generateData();
    }

    @Override
    public void destroy() {
        // Generators that do not override destroy fall back to the interface's empty default.
        for (RetailDataGenerator generator : this.generators) {
            generator.destroy();
        }
        // This assumes initialize ran, since unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        context.unregisterReceiver(attractModeStartedReceiver);
        MutedAppsList.getInstance(context).unmuteApp("com.google.android.apps.wearable.settings");
        ((FeatureManager) FeatureManager.INSTANCE.get(context)).listeners.remove(featuresChangedListener);
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {}

    /**
     * The phone activity is disabled when the phone app package is blacklisted, and the store
     * activity when the device is a local edition; otherwise each is enabled. The check runs at
     * construction and again on every feature change.
     */
    void checkFeatureManager() {
        FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(
                context,
                "com.google.android.clockwork.home.retail.splash.RetailPhoneActivity"),
                featureManager.isAppPackageBlacklisted(context, "com.google.android.apps.wearable.phone") ?
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED :
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                1);
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(
                context,
                "com.google.android.clockwork.home.retail.splash.RetailStoreActivity"),
                featureManager.isLocalEditionDevice() ?
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED :
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                1);
    }
}
