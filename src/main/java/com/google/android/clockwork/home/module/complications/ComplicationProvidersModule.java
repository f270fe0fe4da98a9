/*
 * Turns bus events into refresh requests for particular complication providers. Each handler
 * builds a ProviderUpdateRequester for a component named by appending a class name to PROVIDERS,
 * then calls requestUpdateAll so the complications fed by that provider refresh. The only mutable
 * state is unreadStreamItemCount, which filters repeated notification counts, plus the bus
 * reference stored in initialize. Handlers receive events only after initialize has registered the
 * module. Package removals also post a message to the shared DefaultComplicationManager, and
 * dumpState delegates to that manager.
 */
package com.google.android.clockwork.home.module.complications;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.wearable.complications.ProviderUpdateRequester;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.complications.DefaultComplicationManager;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.MediaChangeEvent;
import com.google.android.clockwork.home.events.NotificationCountEvent;
import com.google.android.clockwork.home.events.PackageChangedEvent;
import com.google.android.clockwork.home.events.TimeZoneChangedEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

/**
 * Requests complication provider updates in response to relevant events occurring.
 */
public final class ComplicationProvidersModule implements BasicModule, ModuleBus$Registrant {
    /**
     * The providers are named by their components: the project's provider classes of this package
     * are a later generation, or absent.
     */
    private static final String PROVIDERS = "com.google.android.clockwork.home.complications.providers.";

    private final Context context;
    private final DefaultComplicationManager complicationManager;
    private ModuleBus moduleBus;
    /**
     * Starts at -1 so the first NotificationCountEvent with a non-negative count requests an
     * update. For example, a first event of 0 passes (0 != -1) and stores 0, and a second event of
     * 0 is then skipped.
     */
    private int unreadStreamItemCount = -1;

    public ComplicationProvidersModule(Context context) {
        this.context = context;
        // Fetched once from the manager's context-keyed INSTANCE holder and cast. Its handler and
        // dumpState are used later.
        complicationManager = (DefaultComplicationManager) DefaultComplicationManager.INSTANCE.get(context);
    }

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        // Registration is what routes the @Subscribe methods below. Until this runs, no provider
        // update is requested.
        this.moduleBus.register(this);
    }

    @Override
    public void destroy() {
    }

    @Subscribe
    public void onBatteryChargeState(BatteryChargeStateEvent event) {
        // The two-argument ComponentName(Context, String) takes the package from the context, so
        // each provider class must live in this app's package.
        ProviderUpdateRequester requester = new ProviderUpdateRequester(context,
                new ComponentName(context, PROVIDERS + "BatteryProviderService"));
        // Asks the provider to refresh every complication it currently serves, not just one
        // complication id.
        requester.requestUpdateAll();
    }

    @Subscribe
    public void onNotificationCount(NotificationCountEvent event) {
        // Only request an update when the unread count has changed.
        if (event.unreadCount != unreadStreamItemCount) {
            // Stored before requesting, so a later event carrying the same count is ignored.
            unreadStreamItemCount = event.unreadCount;
            ProviderUpdateRequester requester = new ProviderUpdateRequester(context,
                    new ComponentName(context, PROVIDERS + "UnreadNotificationsProviderService"));
            requester.requestUpdateAll();
        }
    }

    @Subscribe
    public void onMediaChange(MediaChangeEvent event) {
        ProviderUpdateRequester requester = new ProviderUpdateRequester(context,
                new ComponentName(context, PROVIDERS + "CurrentMediaProviderService"));
        requester.requestUpdateAll();
    }

    @Subscribe
    public void onTimeZoneChanged(TimeZoneChangedEvent event) {
        // Update all complications that show time-related info
        new ProviderUpdateRequester(context,
                new ComponentName(context, PROVIDERS + "DayOfMonthProviderService")).requestUpdateAll();
        // A requester targets a single component, so each time-related provider needs its own
        // instance.
        new ProviderUpdateRequester(context,
                new ComponentName(context, PROVIDERS + "DayOfWeekProviderService")).requestUpdateAll();
        new ProviderUpdateRequester(context,
                new ComponentName(context, PROVIDERS + "DayAndDateProviderService")).requestUpdateAll();
        new ProviderUpdateRequester(context,
                new ComponentName(context, PROVIDERS + "CurrentTimeProvider")).requestUpdateAll();
        new ProviderUpdateRequester(context,
                new ComponentName(context, PROVIDERS + "SunriseSunsetProviderService")).requestUpdateAll();
    }

    @Subscribe
    public void onPackageStatusChanged(PackageChangedEvent event) {
        if (Intent.ACTION_PACKAGE_REMOVED.equals(event.action)) {
            // A true uninstall, not the removal step of an update, is the only case where the
            // manager is told to drop data for the package.
            if (!event.isReplacing) {
                // Tell the complication manager that the package's data is gone.
                Message message = Message.obtain(complicationManager.handler, 10);
                message.obj = event.packageName;
                message.sendToTarget();
            }
            // The launcher provider refreshes on every removal, including the removal step of a
            // replace.
            ProviderUpdateRequester requester = new ProviderUpdateRequester(context,
                    new ComponentName(context, PROVIDERS + "LauncherProviderService"));
            requester.requestUpdateAll();
        }

        // Determine if it may be a new top application.
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(event.action) || !event.isReplacing) {
            // Reached for any non-removal action, and for removals with isReplacing false. Only a
            // replacing removal skips it: for example, an update's removal step is skipped while
            // its following add is not.
            ProviderUpdateRequester requester = new ProviderUpdateRequester(context,
                    new ComponentName(context, PROVIDERS + "MostRecentAppProviderService"));
            requester.requestUpdateAll();
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter pw, boolean verbose) {
        complicationManager.dumpState(pw, verbose);
    }
}
