/*
 * Ties a WeatherUpgradeController to the module lifecycle. The constructor builds it from the
 * package manager, an AgsaWeatherDisabler, the weather activity and provider service component
 * names, the background executor, and the flag listener registry and complication manager
 * singletons. initialize registers the controller's flag listener and makes the first upgrade
 * check, and destroy unregisters that listener.
 */
package com.google.android.clockwork.home.module.weatherupgrade;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.phenotype.listener.PhenotypeFlagListenerRegistry;
import com.google.android.clockwork.home.complications.ComplicationManager;
import com.google.android.clockwork.home.complications.DefaultComplicationManager;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;

/** Runs the Weather V2 to V3 upgrade when home starts and again on each flag change. */
public final class WeatherUpgradeModule implements BasicModule {
    private final WeatherUpgradeController controller;

    public WeatherUpgradeModule(Context context) {
        this.controller = new WeatherUpgradeController(
                context.getPackageManager(),
                new AgsaWeatherDisabler(context),
                new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherActivity"),
                new ComponentName(context, "com.google.android.clockwork.home.weather.WeatherProviderService"),
                Executors.INSTANCE.get().getBackgroundExecutor(),
                (PhenotypeFlagListenerRegistry) PhenotypeFlagListenerRegistry.INSTANCE.get(context),
                (ComplicationManager) DefaultComplicationManager.INSTANCE.get(context));
    }

    @Override
    public void initialize(ModuleBus bus) {
        // The listener is added before the first check, so every flag change from this point on
        // reaches the controller.
        controller.listenerRegistry.addListener(controller.phenotypeFlagListener);
        controller.maybeUpgradeWeather();
    }

    @Override
    public void destroy() {
        // Only the listener is removed here; this module reverts nothing else the controller has
        // done.
        controller.listenerRegistry.removeListener(controller.phenotypeFlagListener);
    }

    /**
     * Writes nothing, and the controller's state is not dumped.
     */
    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    }
}
